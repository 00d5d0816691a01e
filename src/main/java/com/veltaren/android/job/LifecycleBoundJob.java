/*
 * Abstract job base whose onRun only calls onSafeRun, which subclasses implement. The short
 * constructor uses sequence id 0.
 */
package com.veltaren.android.job;

/**
 * A job whose work is onSafeRun, with database blocks run on the job's own thread.
 */
public abstract class LifecycleBoundJob extends UdemyBaseJob
{
    protected LifecycleBoundJob(boolean requiresNetwork, String groupId, Priority priority)
    {
        super(requiresNetwork, groupId, priority, 0);
    }

    protected LifecycleBoundJob(boolean requiresNetwork, String groupId, Priority priority, int jobSequenceId)
    {
        super(requiresNetwork, groupId, priority, jobSequenceId);
    }

    /**
     * Declared final so that no subclass can replace the call to onSafeRun.
     */
    @Override
    public final void onRun()
    {
        onSafeRun();
    }

    protected abstract void onSafeRun();

    public void runSyncDbBlock(Runnable block)
    {
        // Runs the block synchronously on the calling thread and returns only after it finishes.
        block.run();
    }
}
