/*
 * Runnable that passes its course list to the job's courseModel.saveMyCourses when run. It keeps
 * no state beyond the job and the list given at construction.
 */
package unnamed;

import com.veltaren.android.dao.model.Course;
import com.veltaren.android.job.UpdateMyCourses;

import java.util.List;

/**
 * Saves a first page of courses as mine, beside those already stored.
 */
public class AddCoursesDbBlock implements Runnable
{
    public AddCoursesDbBlock(UpdateMyCourses job, List<Course> courses)
    {
        this.job = job;
        this.courses = courses;
    }

    public void run()
    {
        job.courseModel.saveMyCourses(courses);
    }

    final UpdateMyCourses job;
    final List<Course> courses;
}
