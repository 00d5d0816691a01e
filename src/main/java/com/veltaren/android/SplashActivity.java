/*
 * Launcher screen. It records whether it was opened with a deep link and saves that link's
 * needs-logged-in flag in the UserInfo preferences. It then schedules SplashStartRunnable after a
 * delay that differs for deep links. The runnable receives this activity, so it can read
 * hasDeeplink and application, check isVisible, and call startMain or startLogin.
 */
package com.veltaren.android;

import android.app.Activity;
import android.content.Context;
import android.content.Intent;
import android.net.Uri;
import android.os.Bundle;
import android.os.Handler;

import com.veltaren.android.helper.Constants;

import unnamed.SplashStartRunnable;

/**
 * The launcher: shows the app's name, then opens main or login by the rules of SplashStartRunnable.
 */
public class SplashActivity extends Activity
{
    public UdemyApplication application;
    public boolean hasDeeplink;
    private boolean visible;

    @Override
    protected void onCreate(Bundle savedInstanceState)
    {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.splash);
        application = (UdemyApplication) getApplication();
        Uri deeplink = getIntent().getData();
        hasDeeplink = deeplink != null;
        if (hasDeeplink)
        {
            // parseBoolean is true only for the text "true" in any case, so a missing query
            // parameter stores false. commit writes before the runnable is scheduled.
            application.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).edit()
                    .putBoolean(Constants.DL_NEEDS_LOGGED_IN_USER, Boolean.parseBoolean(deeplink.getQueryParameter(Constants.NOTIFICATION_NEEDS_LOGGED_IN_USER_KEY)))
                    .commit();
        }
        // A Handler created here binds to the main looper, because onCreate runs there, so the
        // runnable also runs on the main thread.
        new Handler().postDelayed(new SplashStartRunnable(this),
                hasDeeplink ? Constants.SPLASH_SCREEN_TIME_OUT_DEEPLINK : Constants.SPLASH_SCREEN_TIME_OUT);
    }

    @Override
    protected void onResume()
    {
        super.onResume();
        // isVisible reports true only between onResume and onPause.
        visible = true;
    }

    @Override
    protected void onPause()
    {
        visible = false;
        super.onPause();
    }

    public boolean isVisible()
    {
        return visible;
    }

    public static void startMain(SplashActivity activity)
    {
        activity.startActivity(new Intent(activity, MainActivity.class));
        // finish takes the splash off the back stack, so Back from the opened screen does not
        // return to it.
        activity.finish();
    }

    public static void startLogin(SplashActivity activity)
    {
        activity.startActivity(new Intent(activity, LoginActivity.class));
        activity.finish();
    }
}
