/*
 * Requests a new visit token from the server, sending any stored UTM campaign values with it, and
 * VisitCallback receives the answer. Queuing the job resets the refresh timer and drops both the
 * stored and the in-memory visit token, so requests made before the answer arrives go without one.
 * The two static helpers keep the refresh time in step between the interceptor's static field and
 * the UserInfo preferences.
 */
package com.veltaren.android.job;

import android.content.Context;
import android.content.SharedPreferences;

import com.veltaren.android.UdemyApplication;
import com.veltaren.android.client.UdemyAPI;
import com.veltaren.android.client.helper.UdemyAPIRequestInterceptor;
import com.veltaren.android.helper.Constants;
import com.veltaren.android.helper.L;

import javax.inject.Inject;

import unnamed.VisitCallback;

/**
 * The job that gets the visitToken from the server.
 */
public class SetupVisitJob extends UdemyBaseJob
{
    @Inject
    public UdemyApplication application;

    @Inject
    UdemyAPI.UdemyAPIClient udemyApi;

    String utmId = null;
    String utmSource = null;
    String utmTerm = null;
    String utmMedium = null;
    String utmContent = null;
    String utmName = null;
    String utmMatchType = null;

    public SetupVisitJob()
    {
        super(true, Priority.USER_FACING);
    }

    @Override
    public void onAdded()
    {
        updateVisitRefreshTimer(application);
        application.removeFromSharedPref("com.veltaren.android.sa.teachYourChildrenWit.visit");
        UdemyAPIRequestInterceptor.visitToken = null;
    }

    @Override
    public void onRun()
    {
        try
        {
            readUtmParameters();
            clearUtmParameters();
            udemyApi.getVisitHash(utmId, utmSource,
                    utmTerm, utmMedium, utmMatchType, utmContent, utmName,
                    new VisitCallback(this));
        }
        catch (Throwable e)
        {
            L.e(e);
        }
    }

    @Override
    protected boolean shouldReRunOnThrowable(Throwable t)
    {
        return false;
    }

    /**
     * Stamps the current time into the interceptor's static field and into the preferences, using
     * the same millisecond value for both so they agree.
     */
    public static void updateVisitRefreshTimer(Context context)
    {
        UdemyAPIRequestInterceptor.visitLastRefreshTime = System.currentTimeMillis();
        SharedPreferences prefs = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        SharedPreferences.Editor ed = prefs.edit();
        ed.putLong("com.veltaren.android.sa.teachYourChildrenWit.visit_refresh_timer", UdemyAPIRequestInterceptor.visitLastRefreshTime);
        ed.commit();
    }

    /**
     * Returns 0 when no refresh time has ever been stored.
     */
    public static long getVisitRefreshTimer(Context context)
    {
        SharedPreferences prefs = context.getSharedPreferences("UserInfo", Context.MODE_PRIVATE);
        return prefs.getLong("com.veltaren.android.sa.teachYourChildrenWit.visit_refresh_timer", 0);
    }

    /**
     * Reads the values into fields so that onRun can still pass them after the keys are cleared.
     */
    private void readUtmParameters()
    {
        utmId = application.getStringFromSharedPref("utm_id");
        utmSource = application.getStringFromSharedPref("utm_source");
        utmTerm = application.getStringFromSharedPref("utm_term");
        utmMedium = application.getStringFromSharedPref("utm_medium");
        utmContent = application.getStringFromSharedPref("utm_content");
        utmName = application.getStringFromSharedPref("utm_name");
        utmMatchType = application.getStringFromSharedPref("utm_matchtype");
    }

    /**
     * Removes each key named in Constants.UTM_CONSTANTS_ARRAY; it is that array, not the seven
     * reads above, that decides which keys are cleared.
     */
    private void clearUtmParameters()
    {
        int i = 0;
        while (i < Constants.UTM_CONSTANTS_ARRAY.length)
        {
            application.removeFromSharedPref(Constants.UTM_CONSTANTS_ARRAY[i]);
            i += 1;
        }
    }

    @Override
    protected void onCancel()
    {

    }
}
