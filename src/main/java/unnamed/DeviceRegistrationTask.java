/*
 * Registers this device with the application under the given event name, sending device parameters
 * plus the token, after saving the token in the UserInfo preferences. As a Runnable it can run off
 * the caller's thread.
 */
package unnamed;

import android.content.Context;

import com.veltaren.android.UdemyApplication;
import com.veltaren.android.helper.AnalyticsHelper;
import com.veltaren.android.helper.L;

import org.json.JSONObject;

public class DeviceRegistrationTask
    implements Runnable
{

    public DeviceRegistrationTask(UdemyApplication application, String token, String eventName)
    {
        this.application = application;
        this.token = token;
        this.eventName = eventName;
    }

    public void run()
    {
        String userId;
        JSONObject params;
        try
        {
            // A missing logged user or user id sends a null user id to getDeviceParameters.
            if(UdemyApplication.getLoggedUser(application) != null && UdemyApplication.getLoggedUser(application).getId() != null)
                userId = UdemyApplication.getLoggedUser(application).getId().toString();
            else
                userId = null;
            params = AnalyticsHelper.getDeviceParameters(userId);
            params.put("deviceToken", token);
            // commit() writes synchronously, so the token is stored before registration begins.
            application.getSharedPreferences("UserInfo", Context.MODE_PRIVATE).edit().putString("com.veltaren.android.sa.teachYourChildrenWit.device_token", token).commit();
            UdemyApplication.registerDevice(application, eventName, params);
        }
        catch(Throwable throwable)
        {
            // Catching Throwable logs every error here and keeps it from escaping run.
            L.e(throwable);
        }
    }

    final UdemyApplication application;
    final String eventName;
    final String token;
}
