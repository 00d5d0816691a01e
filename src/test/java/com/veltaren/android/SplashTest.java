/*
 * Launches SplashActivity with different intents and stored tokens, then checks which screen it
 * opens next and the session state it leaves.
 */
package com.veltaren.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNull;
import static org.robolectric.Shadows.shadowOf;

import android.content.Intent;
import android.net.Uri;
import android.os.Looper;

import com.apsalar.sdk.Apsalar;
import com.veltaren.android.helper.Constants;

import java.time.Duration;
import java.util.Arrays;

import org.junit.Test;
import org.robolectric.Robolectric;
import org.robolectric.android.controller.ActivityController;

public class SplashTest extends AppTest
{
    private static String opened(Intent intent) throws Exception
    {
        return launchSplash(intent).getComponent().getClassName();
    }

    @Test
    public void storedTokenRestoresTheSessionAndOpensMain() throws Exception
    {
        server.addUser(7, "ann@example.com", "token-ann");
        // The stored email is what identifyUser sends alongside the server's user id, as the
        // expected analytics event shows.
        prefs().edit().putString(Constants.BEARER_TOKEN, "token-ann").putString(Constants.UDEMY_LOGGED_USER_EMAIL, "ann@example.com").commit();

        assertEquals(MainActivity.class.getName(), opened(new Intent()));
        assertEquals(Long.valueOf(7), UdemyApplication.getLoggedUser(app).getId());
        assertEquals(Arrays.asList("user_identify {\"email\":\"ann@example.com\",\"userId\":7}"), Apsalar.events);
        // Waits for the GetFraudUserJob queued by SplashLoginTask to write the can-buy flag.
        await(() -> prefs().contains(Constants.LOGGED_IN_USER_CAN_BUY_COURSES));
    }

    @Test
    public void startRulesChooseMainOrLogin() throws Exception
    {
        assertEquals(MainActivity.class.getName(), opened(new Intent()));
        // A deep link alone still opens main without a login, while needsLoggedInUser=true sends
        // it to login.
        assertEquals(MainActivity.class.getName(), opened(new Intent(Intent.ACTION_VIEW, Uri.parse("veltaren://course/5"))));
        assertEquals(LoginActivity.class.getName(), opened(new Intent(Intent.ACTION_VIEW, Uri.parse("veltaren://course/5?needsLoggedInUser=true"))));

        // A token the server does not know makes getCurrentUser fail, so the null path opens login
        // and no user is kept.
        prefs().edit().putString(Constants.BEARER_TOKEN, "token-nobody-has").commit();
        assertEquals(LoginActivity.class.getName(), opened(new Intent()));
        assertNull(UdemyApplication.getLoggedUser(app));

        // Paused before the timeout, so the splash is not visible and must start nothing.
        ActivityController<SplashActivity> left = Robolectric.buildActivity(SplashActivity.class).setup().pause();
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(Constants.SPLASH_SCREEN_TIME_OUT));
        assertNull(shadowOf(left.get()).getNextStartedActivity());
    }
}
