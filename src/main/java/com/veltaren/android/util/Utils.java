/*
 * Keeps one timestamp per key in the UserInfo preferences, so a job can be let through at most
 * once per period.
 */
package com.veltaren.android.util;

import android.content.Context;
import android.content.SharedPreferences;

import com.veltaren.android.UdemyApplication;

public class Utils
{
    /**
     * True, and now stored under the prefix, when nothing was stored under it or at least the
     * given minutes have passed since the time stored.
     */
    public static boolean isJobTimeoutReached(String prefix, int minutes)
    {
        SharedPreferences prefs = UdemyApplication.getInstance().getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        long now = System.currentTimeMillis();
        // Example with minutes 1: a time stored 59999 ms ago gives false, and one stored 60000 ms
        // ago gives true. The L suffix keeps the product in long.
        if (prefs.contains(prefix) && now - prefs.getLong(prefix, 0) < minutes * 60000L)
        {
            return false;
        }
        prefs.edit().putLong(prefix, now).commit();
        return true;
    }
}
