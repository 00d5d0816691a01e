/*
 * Starts a device registration in the background whenever a broadcast carries a registration_id
 * extra. It hands the application, the token and Constants.UM_EVENT_DEVICE_TOKEN to
 * DeviceRegistrationTask.
 */
package com.veltaren.android;

import android.content.BroadcastReceiver;
import android.content.Context;
import android.content.Intent;

import com.veltaren.android.helper.Constants;

import unnamed.DeviceRegistrationTask;

/**
 * Registers the device with the server when the host hands out a push registration token.
 */
public class DeviceRegistrationReceiver extends BroadcastReceiver
{
    @Override
    public void onReceive(Context context, Intent intent)
    {
        String token = intent.getStringExtra("registration_id");
        // A broadcast without the extra does nothing. onReceive runs on the main thread, so the
        // task gets a new plain thread.
        if (token != null)
        {
            new Thread(new DeviceRegistrationTask((UdemyApplication) context.getApplicationContext(), token, Constants.UM_EVENT_DEVICE_TOKEN)).start();
        }
    }
}
