/*
 * Runnable that reaches the UpdateMyCourses job through the page runnable's getJob and passes its
 * list to that job's courseModel.saveMyCourses. The list is stored as given by the constructor.
 */
package unnamed;

import com.veltaren.android.dao.model.Course;
import com.veltaren.android.job.UpdateMyCourses;

import java.util.List;

/**
 * Saves one later page of courses as mine.
 */
public class PageSyncDbBlock implements Runnable
{
    public PageSyncDbBlock(UpdateMyCourses.PageLoadRunnable runnable, List<Course> courses)
    {
        this.runnable = runnable;
        this.courses = courses;
    }

    public void run()
    {
        runnable.getJob().courseModel.saveMyCourses(courses);
    }

    final UpdateMyCourses.PageLoadRunnable runnable;
    final List<Course> courses;
}
