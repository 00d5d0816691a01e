/*
 * Dagger 1 module that supplies the application's shared services. These are one RestAdapter with
 * the two Retrofit clients built from it, the default EventBus, a CourseModel database helper, the
 * JobExecuter and a PaymentController. Each @Singleton provider builds its object once per object
 * graph, and UdemyApplication builds the graph once in onCreate. The injects list names the
 * classes the graph can build or inject directly, so a new job with @Inject fields must be added
 * there.
 */
package com.veltaren.android;

import com.veltaren.android.client.UdemyAPI;
import com.veltaren.android.client.UdemyAPI20;
import com.veltaren.android.client.helper.UdemyAPIRequestInterceptor;
import com.veltaren.android.controller.PaymentController;
import com.veltaren.android.dao.CourseModel;
import com.veltaren.android.helper.Constants;
import com.veltaren.android.helper.EnrollPaidCourseHelper;
import com.veltaren.android.job.GetCourse;
import com.veltaren.android.job.GetFraudUserJob;
import com.veltaren.android.job.JobExecuter;
import com.veltaren.android.job.SetupVisitJob;
import com.veltaren.android.job.UpdateMyCourses;

import dagger.Module;
import dagger.Provides;

import de.greenrobot.event.EventBus;

import javax.inject.Singleton;

import retrofit.Endpoint;
import retrofit.RestAdapter;
import unnamed.SplashLoginTask;

/**
 * The application's object graph: the API clients, the event bus, the database and the job queue.
 */
@Module(injects = {UdemyAPI.UdemyAPIClient.class, JobExecuter.class, SplashLoginTask.class,
        EnrollPaidCourseHelper.class, SetupVisitJob.class, GetFraudUserJob.class, UpdateMyCourses.class, GetCourse.class})
public class UdemyModule
{
    private final UdemyApplication application;

    public UdemyModule(UdemyApplication application)
    {
        this.application = application;
    }

    // Not a singleton, yet it always returns the one application the module was built with.
    @Provides
    UdemyApplication provideApplication()
    {
        return application;
    }

    /**
     * The server's address is read from the system property api.url at each request.
     */
    @Provides
    @Singleton
    RestAdapter provideRestAdapter()
    {
        // Changing the api.url system property later redirects only requests made after the
        // change. Without the property, Constants.UDEMY_PROD_URL is used.
        return new RestAdapter.Builder()
                .setEndpoint(new Endpoint()
                {
                    @Override
                    public String getUrl()
                    {
                        return System.getProperty("api.url", Constants.UDEMY_PROD_URL);
                    }

                    @Override
                    public String getName()
                    {
                        return "api.url";
                    }
                })
                .setRequestInterceptor(new UdemyAPIRequestInterceptor())
                .build();
    }

    @Provides
    @Singleton
    UdemyAPI.UdemyAPIClient provideUdemyAPIClient(RestAdapter restAdapter)
    {
        // Both clients are created from the same adapter, so they share its endpoint and
        // interceptor.
        return restAdapter.create(UdemyAPI.UdemyAPIClient.class);
    }

    @Provides
    @Singleton
    UdemyAPI20.UdemyAPI20Client provideUdemyAPI20Client(RestAdapter restAdapter)
    {
        return restAdapter.create(UdemyAPI20.UdemyAPI20Client.class);
    }

    @Provides
    EventBus provideEventBus()
    {
        // It has no @Singleton, but every caller still gets the one process-wide bus that
        // getDefault returns.
        return EventBus.getDefault();
    }

    @Provides
    @Singleton
    CourseModel provideCourseModel()
    {
        // One helper per graph, so every caller shares its database connection.
        return new CourseModel(application);
    }

    @Provides
    @Singleton
    JobExecuter provideJobExecuter()
    {
        // One queue per graph, so jobs added anywhere land in the same JobManager.
        return new JobExecuter(application);
    }

    @Provides
    @Singleton
    PaymentController providePaymentController()
    {
        return new PaymentController();
    }
}
