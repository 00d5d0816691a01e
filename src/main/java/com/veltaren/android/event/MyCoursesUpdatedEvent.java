/*
 * Immutable event. MainActivity shows count only when success is true and never reads cancel.
 */
package com.veltaren.android.event;

/**
 * Posted when my courses were loaded (success) or failed to load; count is the number loaded.
 */
public class MyCoursesUpdatedEvent
{
    public final boolean success;
    public final boolean cancel;
    public final int count;

    public MyCoursesUpdatedEvent(boolean success, boolean cancel, int count)
    {
        this.success = success;
        this.cancel = cancel;
        this.count = count;
    }
}
