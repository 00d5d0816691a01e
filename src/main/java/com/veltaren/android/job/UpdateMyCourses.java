/*
 * Refreshes the user's active and archived course lists from the server into the local database.
 * The job fetches page one of each list and gives every course a sort order. When one page holds
 * everything, it replaces the stored list; otherwise it adds page one and fetches the later pages
 * on a four-thread pool, each page writing itself to the database. Results go out as
 * MyCoursesUpdatedEvent or MyCoursesZeroStateEvent, and afterwards a separate thread queues
 * GetCourse jobs for ids saved under the offline_ready preference.
 */
package com.veltaren.android.job;

import android.content.Context;
import android.content.SharedPreferences;

import com.veltaren.android.UdemyApplication;
import com.veltaren.android.client.UdemyAPI;
import com.veltaren.android.client.UdemyAPI20;
import com.veltaren.android.client.helper.UdemyAPIConstants;
import com.veltaren.android.dao.CourseModel;
import com.veltaren.android.dao.model.Course;
import com.veltaren.android.dao.model.MyCoursesRequest20;
import com.veltaren.android.event.MyCoursesUpdatedEvent;
import com.veltaren.android.event.MyCoursesZeroStateEvent;
import com.veltaren.android.helper.Constants;
import com.veltaren.android.helper.L;
import com.veltaren.android.util.Utils;

import de.greenrobot.event.EventBus;

import java.util.ArrayList;
import java.util.Collections;
import java.util.HashSet;
import java.util.Iterator;
import java.util.List;
import java.util.Set;
import java.util.concurrent.ExecutorService;
import java.util.concurrent.Executors;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

import unnamed.AddCoursesDbBlock;
import unnamed.ReplaceCoursesDbBlock;
import unnamed.PageSyncDbBlock;

// Loads the first page of active and archived courses and writes it to the db,
// then loads the remaining pages on a thread pool, each page writing to the db itself.
public class UpdateMyCourses extends LifecycleBoundJob
{
    /**
     * Preference key prefix passed to the timeout check that limits how often runs happen unless
     * they are forced.
     */
    public static final String KEY_PREFIX = "timeout_mycourses";

    @Inject
    transient UdemyAPI.UdemyAPIClient udemyApi;
    @Inject
    transient UdemyAPI20.UdemyAPI20Client udemyApi20;
    @Inject
    public transient CourseModel courseModel;
    @Inject
    transient EventBus eventBus;
    @Inject
    transient JobExecuter jobExecuter;
    @Inject
    transient UdemyApplication application;

    /**
     * Set only by the two-boolean constructor; when true, the run skips the timeout check.
     */
    private transient boolean forceUpdate = false;

    /**
     * Running total of courses loaded in this run; page threads add to it while holding its own
     * lock.
     */
    private transient List<Course> courses = new ArrayList<Course>();

    /**
     * Capped active total. It is written before any page task is submitted, and archived pages
     * read it to offset their sort orders.
     */
    private transient int activeCount;

    private final Priority priority;


    public UpdateMyCourses(boolean isSync)
    {
        // Sync runs get SYNC priority and others get USER_FACING; the same choice is kept in the
        // priority field.
        super(isSync, "c", isSync ? Priority.SYNC : Priority.USER_FACING);
        this.priority = isSync ? Priority.SYNC: Priority.USER_FACING;
    }

    public UpdateMyCourses(boolean isSync, int jobSequenceId)
    {
        super(isSync, "c", isSync ? Priority.SYNC : Priority.USER_FACING, jobSequenceId);
        this.priority = isSync ? Priority.SYNC: Priority.USER_FACING;
    }


    public UpdateMyCourses()
    {
        this(false);
    }

    public UpdateMyCourses(boolean forceUpdate, boolean isSync)
    {
        this(isSync);
        this.forceUpdate = forceUpdate;
    }

    public UpdateMyCourses(int jobSequenceId)
    {
        this(false, jobSequenceId);
    }

    @Override
    public void onAdded()
    {

    }

    @Override
    protected void onSafeRun()
    {
        boolean cancel = false;
        int coursesCounter = -1;
        try
        {
            long start = System.nanoTime();
            if (StringUtils.isBlank(UdemyAPIConstants.bearerToken))
            {
                return;
            }

            if (!Utils.isJobTimeoutReached(KEY_PREFIX, 1) && !forceUpdate)
            {
                return;
            }

            MyCoursesRequest20 response = udemyApi20.getMyCourses(1, 50);
            MyCoursesRequest20 archivedResponse = udemyApi20.getMyArchivedCourses(1, 50);
            int totalSize;
            // Counts are capped at 300 active and 100 archived. For example, 420 active and 30
            // archived give active 300, archived 30, totalSize 330 and activeCount 300.
            long active = response.getCount() > 300 ? 300 : response.getCount();
            long archived = archivedResponse.getCount() > 100 ? 100 : archivedResponse.getCount();
            totalSize = (int) (active + archived);
            activeCount = (int) active;

            L.d("totalSize: " + totalSize);
            List<Course> coursesRes = response.getResults();
            // archiveResponse
            coursesRes.addAll(archivedResponse.getResults());
            int count = 0;
            // Index of the first archived course in the merged list; with 50 active and 30
            // archived courses, it is 50.
            int firstArchived = coursesRes.size() - archivedResponse.getResults().size();

            for (Course c : coursesRes)
            {
                // Archived courses are numbered on from the active count, after every active page.
                if (count == firstArchived)
                {
                    count = activeCount;
                }
                // In that example, the 50 active courses get 0 to 49 and the 30 archived ones get
                // 300 to 329, leaving 50 to 299 for later active pages.
                c.setSortOrder(count++);
            }
            // Counts only page one; this is the number reported with the events this method posts.
            coursesCounter = coursesRes.size();

            if (active == 0 && archived == 0)
            {
                /*MY COURSES - ZERO STATE*/
                eventBus.post(new MyCoursesZeroStateEvent());
            }
            else
            {
                long timeAfterLoad = System.nanoTime();
                L.d("PERF api call took %.4f ms", (double) (timeAfterLoad - start) / 1000000);

                // More courses exist than page one holds, for example 330 against 80. Page one
                // then goes through the add block rather than the replace block, since later pages
                // add the rest, and cancel is reported as true.
                if (totalSize > coursesRes.size())
                {
                    // write to db first, before continuing on..
                    runSyncDbBlock(new AddCoursesDbBlock(this, coursesRes));
                    courses.addAll(coursesRes);
                    cancel = true;
                    loopMyCourses(active, archived, totalSize);
                }
                else
                {
                    runSyncDbBlock(new ReplaceCoursesDbBlock(this, coursesRes));
                }
                long timeAfterWriteToDisk = System.nanoTime();
                L.d("PERF writing to disk took %.4f ms", (double) (timeAfterWriteToDisk - timeAfterLoad) / 1000000);
                // Posted once the later pages are only submitted, not finished, so the count is
                // page one's; page threads post their own updates as they complete.
                eventBus.post(new MyCoursesUpdatedEvent(true, cancel, coursesCounter));

                // Offline-ready handling runs on its own thread, so this job does not wait for it.
                new Thread(new OfflineReadyRunnable()).start();
            }
        }
        catch (Throwable e)
        {
            L.e(e);

            // A failure event goes out for every error except the one that isNotAuth405Exception
            // matches; cancel and the counter show how far the run got.
            if (!isNotAuth405Exception(e))
            {
                eventBus.post(new MyCoursesUpdatedEvent(false, cancel, coursesCounter));
            }
        }
    }

    /**
     * Turns the saved offline_ready course ids into queued GetCourse jobs, then rewrites or
     * removes the saved set. An error such as an id that is not a number ends up in the catch
     * below.
     */
    class OfflineReadyRunnable implements Runnable
    {
        private OfflineReadyRunnable()
        {
        }

        @Override
        public void run()
        {
            SharedPreferences prefs = application.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);

            try
            {
                if (prefs.contains("com.veltaren.android.sa.teachYourChildrenWit.offline_ready"))
                {
                    // A copy: the set that the preferences return must not be changed.
                    Set<String> set = new HashSet<String>(prefs.getStringSet("com.veltaren.android.sa.teachYourChildrenWit.offline_ready", Collections.<String>emptySet()));
                    if (set.size() > 0)
                    {
                        Iterator<String> iterator = set.iterator();
                        while (iterator.hasNext())
                        {
                            String courseId = iterator.next();
                            jobExecuter.addJob(new GetCourse(Long.valueOf(courseId)));
                            // Each id leaves the copy once its job is queued, so anything written
                            // back holds only ids not yet queued.
                            iterator.remove();
                        }

                        if (set.size() > 0)
                        {
                            prefs.edit().putStringSet("com.veltaren.android.sa.teachYourChildrenWit.offline_ready", set).commit();
                        }
                        else
                        {
                            prefs.edit().remove("com.veltaren.android.sa.teachYourChildrenWit.offline_ready").commit();
                        }
                    }
                    else
                    {
                        prefs.edit().remove("com.veltaren.android.sa.teachYourChildrenWit.offline_ready").commit();
                    }
                }
            }
            catch (Throwable e)
            {
                L.e(e);
                // on failure, drop the pending offline-ready list
                prefs.edit().remove("com.veltaren.android.sa.teachYourChildrenWit.offline_ready").commit();
            }
        }
    }

    public void loopMyCourses(long activeSize, long archived, int totalSize)
    {
        ExecutorService executor = Executors.newFixedThreadPool(4);

        int page = 2;
        for (int i = 50; i < activeSize && page <= Constants.MY_COURSES_PAGE_LIMIT; i = i + 50, page++)
        {
            executor.submit(new PageLoadRunnable(page, false, totalSize));
        }
        page = 2;
            for (int i = 50; i < archived && page <= Constants.MY_ARCHIVED_COURSES_PAGE_LIMIT; i = i + 50, page++)
            {
                executor.submit(new PageLoadRunnable(page, true, totalSize));
            }
        // The submitted pages still run; the pool's threads end once they are done.
        executor.shutdown();
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable t)
    {
        // Retries on everything except the case that isNotAuth405Exception matches.
        return !isNotAuth405Exception(t);
    }

    @Override
    protected void onCancel()
    {
    }

    /**
     * Loads one 50-course page of either list, gives its courses sort orders, and adds them to the
     * shared list and to the database.
     */
    public class PageLoadRunnable implements Runnable
    {
        int page;
        boolean archived = false;
        int total = 0;

        private PageLoadRunnable(int page, boolean archived, int total)
        {
            this.page = page;
            this.archived = archived;
            this.total = total;
        }

        /**
         * Gives code that holds the runnable access to the job that created it.
         */
        public UpdateMyCourses getJob()
        {
            return UpdateMyCourses.this;
        }

        @Override
        public void run()
        {
            try
            {
                MyCoursesRequest20 response;
                if (archived)
                {
                    response = udemyApi20.getMyArchivedCourses(page, 50);
                }
                else
                {
                    response = udemyApi20.getMyCourses(page, 50);
                }
                List<Course> coursesRes = response.getResults();
                // Page 3 gets sort orders 100 to 149; archived pages count on from the active count.
                int sortOrder = (page - 1) * 50 + (archived ? activeCount : 0);
                // For example, archived page 2 with activeCount 300 gets sort orders 350 to 399.
                for (Course c :
                        coursesRes)
                {
                    c.setSortOrder(sortOrder++);
                }
                if (coursesRes != null)
                {
                    // Locking on courses makes the list update, the database write and the event a
                    // single step per page. Pages on the four threads therefore write one at a
                    // time, and each event carries the running total.
                    synchronized (courses)
                    {
                        courses.addAll(coursesRes);
                        PageSyncDbBlock dbBlock = new PageSyncDbBlock(this, coursesRes);
                        runSyncDbBlock(dbBlock);

                        eventBus.post(new MyCoursesUpdatedEvent(true, false, courses.size()));
                    }
                }
            }
            catch (Throwable e)
            {
                // A failed page is logged and skipped; the other pages still load, and nothing
                // retries this one.
                L.e(e);
            }
        }
    }
}
