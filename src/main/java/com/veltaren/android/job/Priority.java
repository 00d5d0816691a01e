/*
 * Job priorities passed as the jobqueue Params priority. For example, a waiting USER_FACING job
 * (10) runs before a waiting SYNC job (1).
 */
package com.veltaren.android.job;

/**
 * Job priorities; the job queue runs the higher number first.
 */
public enum Priority
{
    USER_FACING(10),
    SYNC(1);

    public final int value;

    Priority(int value)
    {
        this.value = value;
    }
}
