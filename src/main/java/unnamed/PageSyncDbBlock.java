package unnamed;

import com.veltaren.android.dao.model.Course;
import com.veltaren.android.job.UpdateMyCourses;

import java.util.List;

/**
 * Saves one later page of courses as mine.
 */
public class PageSyncDbBlock implements Runnable
{
    public PageSyncDbBlock(UpdateMyCourses.PageLoadRunnable pageloadrunnable, List<Course> list)
    {
        runnable = pageloadrunnable;
        courses = list;
    }

    public void run()
    {
        runnable.getJob().courseModel.saveMyCourses(courses);
    }

    final UpdateMyCourses.PageLoadRunnable runnable;
    final List<Course> courses;
}
