/*
 * Drives push registration with a registration broadcast to the application. It reads the results
 * in two places: the CourseServer, which records each device registration as a map, and the
 * UserInfo preferences. It covers the fields sent with and without a logged user, a server that
 * does not answer, and AnalyticsHelper.getDeviceParameters called directly.
 */
package com.veltaren.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;

import android.content.Intent;

import com.google.gson.Gson;
import com.veltaren.android.dao.model.User;
import com.veltaren.android.helper.AnalyticsHelper;
import com.veltaren.android.helper.Constants;

import java.util.Map;

import org.json.JSONObject;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import retrofit.RetrofitError;

public class DeviceRegistrationTest extends AppTest
{
    private void sendRegistration(String token)
    {
        app.sendBroadcast(new Intent("com.google.android.c2dm.intent.REGISTRATION").putExtra("registration_id", token));
    }

    private Map<String, String> registrationOf(String token) throws Exception
    {
        // The record can reach the server after the broadcast returns, so it is read only once
        // await has seen one with this token; the get after findFirst then cannot fail.
        await(() -> server.registrations.stream().anyMatch(r -> token.equals(r.get("deviceToken"))));
        return server.registrations.stream().filter(r -> token.equals(r.get("deviceToken"))).findFirst().get();
    }

    @Test
    public void registrationBroadcastRegistersTheDevice() throws Exception
    {
        // Gson builds a User with only id 9 set, which is enough for the user_id field.
        app.mLoggedUser = new Gson().fromJson("{\"id\":9}", User.class);
        sendRegistration("push-1");
        Map<String, String> registration = registrationOf("push-1");
        assertEquals(Constants.UM_EVENT_DEVICE_TOKEN, registration.get("event"));
        assertEquals("9", registration.get("user_id"));
        assertEquals("Veltaren", registration.get("app_name"));
        assertEquals("1.0", registration.get("app_version"));
        assertEquals("push-1", prefs().getString(Constants.DEVICE_TOKEN_KEY, null));

        app.mLoggedUser = null;
        sendRegistration("push-2");
        // With no logged user, user_id is sent as an empty string rather than being left out.
        assertEquals("", registrationOf("push-2").get("user_id"));
    }

    @Test
    public void unreachableServerIsOnlyLogged() throws Throwable
    {
        whileServerDown(() -> {
            sendRegistration("push-3");
            // The failure shows up only as a logged RetrofitError whose url ends with the devices
            // path; the token is still stored locally.
            await(() -> ShadowLog.getLogs().stream().anyMatch(log -> log.throwable instanceof RetrofitError
                    && ((RetrofitError) log.throwable).getUrl().endsWith("/api-1.1/devices")));
        });
        assertEquals("push-3", prefs().getString(Constants.DEVICE_TOKEN_KEY, null));
    }

    @Test
    public void deviceParametersFillUserIdAndTokenOnlyWhenThere() throws Exception
    {
        JSONObject params = AnalyticsHelper.getDeviceParameters(null);
        assertEquals("", params.getString("user_id"));
        assertFalse(params.has("deviceToken"));

        prefs().edit().putString(Constants.DEVICE_TOKEN_KEY, "push-4").commit();
        params = AnalyticsHelper.getDeviceParameters("12");
        assertEquals("12", params.getString("user_id"));
        assertEquals("push-4", params.getString("deviceToken"));
    }
}
