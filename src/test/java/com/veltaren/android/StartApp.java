/*
 * Seeds one user with four courses, the last of them passed true to enrol, and sets the country.
 * For each test it prints the class name of the screen the splash opens. When that screen is main,
 * it polls the status text for up to three seconds and prints it.
 */
package com.veltaren.android;

import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.os.Looper;
import android.widget.TextView;

import com.veltaren.android.helper.Constants;

import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.Robolectric;

/**
 * Starts the app as the launcher does, against the stub course server with a small data set,
 * once without and once with a stored bearer token, and prints what the user sees. Left out of
 * the normal test run: mvn test -Dtest=StartApp
 */
public class StartApp extends AppTest
{
    @BeforeClass
    public static void seed()
    {
        // Seeded once for the class, so both tests see the same server data.
        server.addUser(1, "learner@example.com", "demo-token");
        String[] titles = {"Java basics", "Android screens", "SQLite at work", "Old course"};
        for (int i = 0; i < titles.length; i++)
        {
            server.addCourse(100 + i, titles[i]);
            server.enrol(1, 100 + i, i == 3);
        }
        server.setCountry("US");
    }

    @Test
    public void startWithoutStoredToken() throws Exception
    {
        System.out.println("== Start without a stored token");
        start();
    }

    @Test
    public void startWithStoredToken() throws Exception
    {
        System.out.println("== Start with the stored token of learner@example.com");
        // With this token in the preferences, the splash restores the seeded user instead of
        // starting logged out.
        prefs().edit().putString(Constants.BEARER_TOKEN, "demo-token").putString(Constants.UDEMY_LOGGED_USER_EMAIL, "learner@example.com").commit();
        start();
    }

    private void start() throws Exception
    {
        Intent next = launchSplash(new Intent());
        System.out.println("Screen opened: " + next.getComponent().getShortClassName());
        if (next.getComponent().getClassName().equals(MainActivity.class.getName()))
        {
            // Main is built with the intent the splash started it with.
            TextView status = (TextView) Robolectric.buildActivity(MainActivity.class, next).setup().get().findViewById(R.id.my_courses_status);
            long end = System.currentTimeMillis() + 3000;
            // Unlike await, this loop gives up quietly after 3000 ms, so an empty status is
            // printed instead of failing the test.
            while (status.getText().length() == 0 && System.currentTimeMillis() < end)
            {
                shadowOf(Looper.getMainLooper()).idle();
                Thread.sleep(50);
            }
            System.out.println("Main screen shows: " + (status.getText().length() == 0 ? "(nothing: no user is logged in)" : status.getText()));
        }
    }
}
