/*
 * Job, queued with requiresNetwork true and SYNC priority, that fetches one course by id. It
 * passes the result to CourseModel.save, so only the fields the server returned overwrite the
 * stored row.
 */
package com.veltaren.android.job;

import com.veltaren.android.client.UdemyAPI;
import com.veltaren.android.dao.CourseModel;

import javax.inject.Inject;

/**
 * Fetches one course from the server and stores it.
 */
public class GetCourse extends UdemyBaseJob
{
    /**
     * transient keeps the injected services out of the job's serialized form. JobExecuter's
     * injector fills them when the job is added.
     */
    @Inject
    transient UdemyAPI.UdemyAPIClient udemyApi;
    @Inject
    transient CourseModel courseModel;

    private final Long courseId;

    public GetCourse(Long courseId)
    {
        super(true, Priority.SYNC);
        this.courseId = courseId;
    }

    @Override
    public void onAdded()
    {
    }

    @Override
    public void onRun()
    {
        courseModel.save(udemyApi.getCourse(courseId));
    }

    @Override
    protected void onCancel()
    {
    }

    /**
     * Retries after any failure except a 401 or 405 answer from the server.
     */
    @Override
    protected boolean shouldReRunOnThrowable(Throwable t)
    {
        return !isNotAuth405Exception(t);
    }
}
