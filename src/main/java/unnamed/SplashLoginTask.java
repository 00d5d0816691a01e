/*
 * Calls getCurrentUser off the main thread and acts on the answer back on it. Any failure becomes
 * null, which sends the splash activity to login. A user is stored on the application, identified
 * for analytics with the stored email, and queued for a GetFraudUserJob, and then main is opened.
 * The two injected fields are filled in the constructor, so the object graph must exist before the
 * task is built.
 */
package unnamed;

import android.os.AsyncTask;

import com.veltaren.android.SplashActivity;
import com.veltaren.android.UdemyApplication;
import com.veltaren.android.client.UdemyAPI;
import com.veltaren.android.dao.model.User;
import com.veltaren.android.helper.AnalyticsHelper;
import com.veltaren.android.helper.L;
import com.veltaren.android.job.GetFraudUserJob;
import com.veltaren.android.job.JobExecuter;

import javax.inject.Inject;

/**
 * Restores the session of the stored bearer token: opens main with the server's user, else login.
 */
public class SplashLoginTask extends AsyncTask<Void, Void, User>
{
    @Inject
    UdemyAPI.UdemyAPIClient udemyApi;
    @Inject
    JobExecuter jobExecuter;

    final SplashStartRunnable runnable;
    final SplashActivity activity;

    public SplashLoginTask(SplashStartRunnable runnable, SplashActivity activity)
    {
        this.runnable = runnable;
        this.activity = activity;
        UdemyApplication.getObjectGraph().inject(this);
    }

    @Override
    protected User doInBackground(Void... params)
    {
        // Catching Throwable turns every failure of the call into a null result, so onPostExecute
        // always takes one of its two paths.
        try
        {
            return udemyApi.getCurrentUser();
        }
        catch (Throwable e)
        {
            L.e(e);
            return null;
        }
    }

    @Override
    protected void onPostExecute(User user)
    {
        // Nothing is started once the splash activity is no longer visible; SplashTest checks this
        // with a paused splash.
        if (!activity.isVisible())
            return;
        if (user == null)
        {
            SplashActivity.startLogin(activity);
            return;
        }
        activity.application.mLoggedUser = user;
        AnalyticsHelper.identifyUser(activity.application.mLoggedUserEmail, user);
        jobExecuter.addJob(new GetFraudUserJob(user.getId()));
        SplashActivity.startMain(activity);
    }
}
