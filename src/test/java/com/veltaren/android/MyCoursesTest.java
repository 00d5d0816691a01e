/*
 * Opens MainActivity for users seeded on the CourseServer and waits for the my_courses_status
 * text. It then checks the local CourseModel: every enrolled course, active then archived, is
 * stored as mine with its sort order, stale local ones are not, and ids left in the offline-ready
 * preference get fetched. Utils.isJobTimeoutReached is tested separately.
 */
package com.veltaren.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import android.widget.TextView;

import com.google.gson.Gson;
import com.veltaren.android.client.helper.UdemyAPIConstants;
import com.veltaren.android.dao.model.Course;
import com.veltaren.android.helper.Constants;
import com.veltaren.android.util.Utils;

import java.util.Collections;

import org.junit.Test;
import org.robolectric.Robolectric;

public class MyCoursesTest extends AppTest
{
    /** Gives a new user the given numbers of active and archived courses, ids from firstCourse up. */
    private static void seedUser(long id, long firstCourse, int active, int archived)
    {
        server.addUser(id, "user" + id + "@example.com", "token-" + id);
        for (int i = 0; i < active + archived; i++)
        {
            server.addCourse(firstCourse + i, "Course " + (firstCourse + i));
            // The condition i >= active marks the later courses; with 3 active and 1 archived,
            // only index 3 is passed true.
            server.enrol(id, firstCourse + i, i >= active);
        }
        UdemyAPIConstants.bearerToken = "token-" + id;
    }

    private TextView openMain()
    {
        return (TextView) Robolectric.buildActivity(MainActivity.class).setup().get().findViewById(R.id.my_courses_status);
    }

    private void assertMine(long courseId, int sortOrder)
    {
        Course course = courseModel().load(courseId);
        assertTrue(course.getIsMyCourse());
        assertEquals(Integer.valueOf(sortOrder), course.getSortOrder());
    }

    @Test
    public void mainSyncsMyCoursesAndFetchesOfflineReadyOnes() throws Exception
    {
        seedUser(31, 3100, 3, 1);
        server.addCourse(3199, "Offline course");
        // Course 3150 is stored as mine locally but has no enrolment on the server, so the sync
        // must clear its flag.
        courseModel().save(new Gson().fromJson("{\"id\":3150,\"isMyCourse\":true}", Course.class));
        prefs().edit().putStringSet(Constants.DB_UPGRADE_OFFLINE_READY_COURSE_IDS, Collections.singleton("3199")).commit();

        TextView status = openMain();
        await(() -> app.getString(R.string.my_courses_count, 4).equals(status.getText().toString()));
        for (int i = 0; i < 4; i++)
        {
            // Sort order follows seeding order with archived courses last: 3100 to 3103 get 0 to
            // 3.
            assertMine(3100 + i, i);
        }
        assertFalse(courseModel().load(3150).getIsMyCourse());
        await(() -> courseModel().load(3199) != null);
        assertEquals("Offline course", courseModel().load(3199).getTitle());
        assertFalse(prefs().contains(Constants.DB_UPGRADE_OFFLINE_READY_COURSE_IDS));
    }

    @Test
    public void laterPagesAreLoadedAndSorted() throws Exception
    {
        // 120 active plus 52 archived gives 172 courses, which must all end up stored in order 0
        // to 171.
        seedUser(32, 3200, 120, 52);

        TextView status = openMain();
        await(() -> app.getString(R.string.my_courses_count, 172).equals(status.getText().toString()));
        for (int i = 0; i < 172; i++)
        {
            assertMine(3200 + i, i);
        }
        // Waits until no thread named like pool-N-thread-M is alive, so background pools have
        // ended before the next test.
        await(() -> Thread.getAllStackTraces().keySet().stream().noneMatch(t -> t.getName().matches("pool-\\d+-thread-\\d+")));
    }

    @Test
    public void userWithoutCoursesSeesTheZeroState() throws Exception
    {
        seedUser(33, 3300, 0, 0);

        TextView status = openMain();
        await(() -> app.getString(R.string.my_courses_zero_state).equals(status.getText().toString()));
    }

    @Test
    public void timeoutIsReachedOnceEachPeriod()
    {
        assertTrue(Utils.isJobTimeoutReached("timeout_test", 1));
        assertFalse(Utils.isJobTimeoutReached("timeout_test", 1));
        // Stores a time exactly one minute back. Now minus stored is then at least 60000, which is
        // not below 1 * 60000, so the timeout counts as reached again.
        prefs().edit().putLong("timeout_test", System.currentTimeMillis() - 60000).commit();
        assertTrue(Utils.isJobTimeoutReached("timeout_test", 1));
    }
}
