/*
 * Base class for the app tests. Each test class gets one CourseServer, whose url goes into the
 * api.url system property. Each test starts from the application with no bearer token and an empty
 * analytics event list. The helpers read app state, point api.url at a dead server for a while,
 * and drive the main looper until a screen opens or a condition holds.
 */
package com.veltaren.android;

import static org.junit.Assert.fail;
import static org.robolectric.Shadows.shadowOf;

import android.content.Context;
import android.content.Intent;
import android.content.SharedPreferences;
import android.os.Looper;

import com.apsalar.sdk.Apsalar;
import com.veltaren.android.client.helper.UdemyAPIConstants;
import com.veltaren.android.dao.CourseModel;
import com.veltaren.android.helper.Constants;
import com.veltaren.android.job.JobExecuter;

import java.time.Duration;
import java.util.concurrent.Callable;

import org.junit.AfterClass;
import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.function.ThrowingRunnable;
import org.junit.runner.RunWith;
import org.robolectric.Robolectric;
import org.robolectric.RobolectricTestRunner;
import org.robolectric.RuntimeEnvironment;

import server.CourseServer;

/**
 * Runs the app under Robolectric against one stub course server a test class.
 */
@RunWith(RobolectricTestRunner.class)
public abstract class AppTest
{
    /**
     * Static because it lives from startServer to stopServer, across all tests of one subclass.
     */
    protected static CourseServer server;
    protected UdemyApplication app;

    @BeforeClass
    public static void startServer() throws Exception
    {
        server = new CourseServer();
        System.setProperty("api.url", server.url());
    }

    @AfterClass
    public static void stopServer()
    {
        server.stop();
    }

    @Before
    public void setUpApp()
    {
        app = (UdemyApplication) RuntimeEnvironment.getApplication();
        // Cleared before each test so that a token set by an earlier test cannot carry into the
        // next one.
        UdemyAPIConstants.bearerToken = null;
        Apsalar.events.clear();
    }

    protected SharedPreferences prefs()
    {
        return app.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
    }

    protected CourseModel courseModel()
    {
        return new CourseModel(app);
    }

    /**
     * Runs the steps with the api.url setting on a server that no longer answers.
     */
    protected static void whileServerDown(ThrowingRunnable steps) throws Throwable
    {
        // Starting and then stopping a server at once gives a url where nothing answers.
        CourseServer down = new CourseServer();
        down.stop();
        System.setProperty("api.url", down.url());
        try
        {
            steps.run();
        }
        finally
        {
            // The finally block restores the live server url even when the steps throw, so later
            // tests are not left pointing at the dead one.
            System.setProperty("api.url", server.url());
        }
    }

    protected JobExecuter jobExecuter()
    {
        return UdemyApplication.getObjectGraph().get(JobExecuter.class);
    }

    /**
     * Starts the splash screen as the launcher does and answers the screen that it opened.
     */
    protected static Intent launchSplash(Intent intent) throws Exception
    {
        SplashActivity splash = Robolectric.buildActivity(SplashActivity.class, intent).setup().get();
        // Moves the main looper clock forward by the splash timeout, so delayed start work runs
        // without real waiting.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Constants.SPLASH_SCREEN_TIME_OUT));
        await(splash::isFinishing);
        return shadowOf(splash).getNextStartedActivity();
    }

    /**
     * Runs the main looper until the condition holds; fails after ten seconds.
     */
    protected static void await(Callable<Boolean> condition) throws Exception
    {
        long end = System.currentTimeMillis() + 10000;
        while (!condition.call())
        {
            if (System.currentTimeMillis() > end)
            {
                fail("timed out");
            }
            // Each pass runs pending main-looper work, so results posted from background threads
            // can arrive; the sleep gives those threads time to post.
            shadowOf(Looper.getMainLooper()).idle();
            Thread.sleep(10);
        }
    }
}
