/*
 * Gathers device, app and locale details into a JSON object for analytics requests, and sends a
 * user-identify event to the Apsalar SDK. Both methods read from the application singleton. Both
 * catch every Throwable and log it, so neither throws to the caller; getDeviceParameters signals
 * failure by returning null instead.
 */
package com.veltaren.android.helper;

import android.content.Context;
import android.content.SharedPreferences;
import android.content.pm.ApplicationInfo;
import android.content.pm.PackageManager;
import android.os.Build;
import android.provider.Settings;

import com.apsalar.sdk.Apsalar;
import com.veltaren.android.UdemyApplication;
import com.veltaren.android.dao.model.User;

import java.util.Locale;
import java.util.TimeZone;

import org.apache.commons.lang3.StringUtils;
import org.json.JSONObject;

/**
 * Analytics helper: builds device parameters and identifies users to Apsalar.
 */
public class AnalyticsHelper
{
    /**
     * Builds the parameter object in one pass. Any failure along the way, such as the package
     * lookup for the version name, discards the partial object and returns null, so callers must
     * check for null. The device token is read from the UserInfo preferences and added last, only
     * when it is not blank.
     */
    public static JSONObject getDeviceParameters(String userId)
    {
        JSONObject params = null;
        try
        {
            params = new JSONObject();

            // A null id is sent as an empty string, so the user_id key is always present.
            if(userId == null)
            {
                params.put("user_id", "");
            }
            else
            {
                params.put("user_id", userId);
            }

            String udid = Settings.Secure.getString(UdemyApplication.getInstance().getApplicationContext().getContentResolver(), Settings.Secure.ANDROID_ID);
            params.put("udid", udid);

            SharedPreferences userInfo = UdemyApplication.getInstance().getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
            String deviceToken = userInfo.getString("com.veltaren.android.sa.teachYourChildrenWit.device_token",null);

            PackageManager pm = UdemyApplication.getInstance().getPackageManager();
            ApplicationInfo ai = null;
            // If this lookup fails, the label falls back to (unknown) rather than failing the
            // whole object.
            try
            {
                ai = pm.getApplicationInfo(UdemyApplication.getInstance().getPackageName(), 0);
            }
            catch (Exception e)
            {
                ai = null;
            }
            String applicationName = (String)(ai != null ? pm.getApplicationLabel(ai) : "(unknown)");

            params.put("app_name", applicationName);
            params.put("appid",UdemyApplication.getInstance().getPackageName());

            String mac = UdemyApplication.getInstance().getNetworkInfo().getMacAddress();
            String ipAddress = UdemyApplication.getInstance().getNetworkInfo().getIpAddress();

            params.put("mac", mac);
            params.put("ip_address", ipAddress);
            params.put("device", Build.MODEL);
            params.put("system_version", Build.VERSION.RELEASE);
            String appVersion = UdemyApplication.getInstance().getPackageManager().getPackageInfo(UdemyApplication.getInstance().getPackageName(),0).versionName;
            params.put("app_version", appVersion);
            params.put("system_name", "Android OS");
            params.put("country", Locale.getDefault().getCountry());
            params.put("lang", Locale.getDefault().getLanguage());
            params.put("timezone", TimeZone.getDefault().getDisplayName());
            // This is the raw offset from GMT in milliseconds, without daylight saving; a zone
            // five hours behind GMT gives -18000000.
            int offset = TimeZone.getDefault().getRawOffset();
            params.put("gmtoffset", offset);

            params.put("a_id", "");

            params.put("v_id", "");

            params.put("ate", "0");

            if(StringUtils.isNotBlank(deviceToken))
            {
                params.put("deviceToken",deviceToken);
            }
        }
        catch(Throwable e)
        {
            L.e(e);
            params = null;
        }
        return params;
    }

    /**
     * Sends the event only for a non-null user, and only when the application reports itself as
     * the main app; otherwise it does nothing. A null user id makes the unboxing throw, which is
     * caught and logged, so no event is sent.
     */
    public static void identifyUser(String email, User user)
    {
        if(user != null && UdemyApplication.getInstance().isMainApp())
        {
            try
            {
                JSONObject uid = new JSONObject();
                uid.put("email",email);
                uid.put("userId",user.getId().longValue());

                Apsalar.event("user_identify", uid);
            }
            catch(Throwable e)
            {
                L.e(e);
            }
        }

    }
}
