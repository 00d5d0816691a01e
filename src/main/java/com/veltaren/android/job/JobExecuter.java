/*
 * Wraps one path jobqueue JobManager, built from the application with a custom dependency
 * injector.
 */
package com.veltaren.android.job;

import com.path.android.jobqueue.BaseJob;
import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.JobManager;
import com.path.android.jobqueue.config.Configuration;
import com.path.android.jobqueue.di.DependencyInjector;
import com.veltaren.android.UdemyApplication;

/**
 * The app's job queue; each job gets its fields from the object graph when it is added.
 */
public class JobExecuter
{
    private final JobManager jobManager;

    public JobExecuter(UdemyApplication application)
    {
        jobManager = new JobManager(application, new Configuration.Builder(application)
                .injector(new DependencyInjector()
                {
                    @Override
                    public void inject(BaseJob job)
                    {
                        // Uses the static object graph, so the graph must exist before the first
                        // job is added. Every job class with @Inject fields must also be listed in
                        // UdemyModule's injects.
                        UdemyApplication.getObjectGraph().inject(job);
                    }
                })
                .build());
    }

    public void addJob(Job job)
    {
        // The JobManager runs the job later on its own worker threads, not on the caller's thread.
        jobManager.addJob(job);
    }
}
