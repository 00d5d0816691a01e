/*
 * Base for the app's jobs. It maps a Priority, a network flag and an optional group id onto path
 * jobqueue Params, and keeps a jobSequenceId for subclasses.
 */
package com.veltaren.android.job;

import com.path.android.jobqueue.Job;
import com.path.android.jobqueue.Params;

import retrofit.RetrofitError;

public abstract class UdemyBaseJob extends Job
{
    protected final int jobSequenceId;

    protected UdemyBaseJob(boolean requiresNetwork, Priority priority)
    {
        // No group and sequence id 0.
        this(requiresNetwork, null, priority, 0);
    }

    protected UdemyBaseJob(boolean requiresNetwork, Priority priority, int jobSequenceId)
    {
        this(requiresNetwork, null, priority, jobSequenceId);
    }

    protected UdemyBaseJob(boolean requiresNetwork, String groupId, Priority priority, int jobSequenceId)
    {
        // A null groupId leaves the job ungrouped; jobs sharing a group id run one at a time.
        super(new Params(priority.value).setRequiresNetwork(requiresNetwork).setGroupId(groupId));
        this.jobSequenceId = jobSequenceId;
    }

    /**
     * True for a server answer of 401 (not authorised) or 405.
     */
    protected boolean isNotAuth405Exception(Throwable t)
    {
        // getResponse is null for network failures, so those return false and GetCourse retries
        // them. Other statuses such as 404 also return false.
        if (t instanceof RetrofitError && ((RetrofitError) t).getResponse() != null)
        {
            int status = ((RetrofitError) t).getResponse().getStatus();
            return status == 401 || status == 405;
        }
        return false;
    }
}
