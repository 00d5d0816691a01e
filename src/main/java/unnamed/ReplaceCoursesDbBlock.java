/*
 * Runnable that passes its list to the job's courseModel.replaceMyCourses when run.
 * AddCoursesDbBlock and PageSyncDbBlock call saveMyCourses instead.
 */
package unnamed;

import com.veltaren.android.dao.model.Course;
import com.veltaren.android.job.UpdateMyCourses;

import java.util.List;

/**
 * Makes the given courses exactly the stored my-courses.
 */
public class ReplaceCoursesDbBlock implements Runnable
{
    public ReplaceCoursesDbBlock(UpdateMyCourses job, List<Course> courses)
    {
        this.job = job;
        this.courses = courses;
    }

    public void run()
    {
        job.courseModel.replaceMyCourses(courses);
    }

    final UpdateMyCourses job;
    final List<Course> courses;
}
