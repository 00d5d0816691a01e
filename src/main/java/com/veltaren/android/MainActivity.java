/*
 * Registers on the default EventBus and queues an UpdateMyCourses job on the shared JobExecuter.
 * It then updates one status TextView from the course events that arrive.
 */
package com.veltaren.android;

import android.app.Activity;
import android.os.Bundle;
import android.widget.TextView;

import com.veltaren.android.event.MyCoursesUpdatedEvent;
import com.veltaren.android.event.MyCoursesZeroStateEvent;
import com.veltaren.android.job.JobExecuter;
import com.veltaren.android.job.UpdateMyCourses;

import de.greenrobot.event.EventBus;

/**
 * Syncs my courses when it opens and shows what the sync reports.
 */
public class MainActivity extends Activity
{
    private TextView myCoursesStatus;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.main);
        myCoursesStatus = (TextView) findViewById(R.id.my_courses_status);
        // Registration comes before the job is queued, so events from that job can reach this
        // activity. The matching unregister in onDestroy stops the bus from holding a destroyed
        // activity.
        EventBus.getDefault().register(this);
        UdemyApplication.getObjectGraph().get(JobExecuter.class).addJob(new UpdateMyCourses());
    }

    @Override
    protected void onDestroy()
    {
        EventBus.getDefault().unregister(this);
        super.onDestroy();
    }

    /**
     * EventBus delivers onEventMainThread methods on the UI thread, which setText requires. An
     * event whose success is false leaves the text unchanged.
     */
    public void onEventMainThread(MyCoursesUpdatedEvent event)
    {
        if (event.success)
        {
            myCoursesStatus.setText(getString(R.string.my_courses_count, event.count));
        }
    }

    public void onEventMainThread(MyCoursesZeroStateEvent event)
    {
        myCoursesStatus.setText(R.string.my_courses_zero_state);
    }
}
