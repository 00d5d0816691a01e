/*
 * Static logging helpers that write every line under the one TAG.
 */
package com.veltaren.android.helper;

import android.util.Log;

/**
 * The app's log, over android.util.Log.
 */
public class L
{
    private static final String TAG = "Veltaren";

    public static void e(Throwable throwable)
    {
        // String.valueOf turns a null message into the text "null", so Log.e always receives a
        // string.
        Log.e(TAG, String.valueOf(throwable.getMessage()), throwable);
    }

    public static void d(String message)
    {
        Log.d(TAG, message);
    }

    public static void d(String format, Object... args)
    {
        // Formats with the default locale before Log.d is called, so the formatting cost is paid
        // on every call.
        Log.d(TAG, String.format(format, args));
    }
}
