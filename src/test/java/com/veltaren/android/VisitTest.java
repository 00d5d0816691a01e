/*
 * Checks visit setup. The visit and visitor tokens fetched at app start must be stored in the
 * preferences and in the request interceptor's static fields. A new SetupVisitJob replaces the
 * visit but keeps the visitor, and install-referrer utm values go with exactly one visit.
 * VisitCallback stores only the parts a visit carries, and a server that does not answer leaves
 * the visitor alone.
 */
package com.veltaren.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertNull;

import android.content.Intent;

import com.google.gson.Gson;
import com.veltaren.android.client.helper.UdemyAPIRequestInterceptor;
import com.veltaren.android.dao.model.Visit;
import com.veltaren.android.helper.Constants;
import com.veltaren.android.job.SetupVisitJob;

import org.junit.Before;
import org.junit.BeforeClass;
import org.junit.Test;
import org.robolectric.shadows.ShadowLog;

import retrofit.RetrofitError;
import unnamed.VisitCallback;

public class VisitTest extends AppTest
{
    @BeforeClass
    public static void setCountry()
    {
        // Set once for the class, before any test, so the start visit carries country DE.
        server.setCountry("DE");
    }

    /** Waits for the visit that the app asked for at its start. */
    @Before
    public void awaitStartVisit() throws Exception
    {
        // Every test begins after the start visit has stored its token, so the values read first
        // are the start ones.
        await(() -> prefs().contains(Constants.VISIT_TOKEN_KEY));
    }

    private String pref(String key)
    {
        return prefs().getString(key, null);
    }

    @Test
    public void appStartStoresTheVisitAndTheNextVisitKeepsTheVisitor() throws Exception
    {
        String visit = pref(Constants.VISIT_TOKEN_KEY);
        String visitor = pref(Constants.VISITOR_TOKEN_KEY);
        assertEquals(visit, UdemyAPIRequestInterceptor.visitToken);
        assertEquals(visitor, UdemyAPIRequestInterceptor.visitorToken);
        assertEquals("DE", pref(Constants.USER_COUNTRY_KEY));

        jobExecuter().addJob(new SetupVisitJob());
        await(() -> pref(Constants.VISIT_TOKEN_KEY) != null);
        assertNotEquals(visit, pref(Constants.VISIT_TOKEN_KEY));
        assertEquals(visitor, pref(Constants.VISITOR_TOKEN_KEY));
    }

    @Test
    public void referrerUtmValuesGoWithTheNextVisitOnly() throws Exception
    {
        // The referrer is url-encoded: %20 decodes to the space in news letter.
        app.sendBroadcast(new Intent("com.android.vending.INSTALL_REFERRER").putExtra("referrer", "utm_source=news%20letter&utm_medium=email"));
        await(() -> "email".equals(pref(Constants.UTM_MEDIUM)));
        // The number of visits recorded so far; the next one, at this index, belongs to the job.
        int visits = server.visits.size();

        jobExecuter().addJob(new SetupVisitJob());
        await(() -> server.visits.size() > visits);
        assertEquals("news letter", server.visits.get(visits).get(Constants.UTM_SOURCE));
        assertEquals("email", server.visits.get(visits).get(Constants.UTM_MEDIUM));
        // The source is removed once it has been sent, so the second visit below carries none.
        assertNull(pref(Constants.UTM_SOURCE));

        jobExecuter().addJob(new SetupVisitJob());
        await(() -> server.visits.size() > visits + 1);
        assertNull(server.visits.get(visits + 1).get(Constants.UTM_SOURCE));
    }

    @Test
    public void callbackStoresOnlyWhatAValidVisitGives()
    {
        SetupVisitJob job = new SetupVisitJob();
        // Set by hand because this job is never injected or run.
        job.application = app;
        VisitCallback callback = new VisitCallback(job);
        String visitor = UdemyAPIRequestInterceptor.visitorToken;
        prefs().edit().remove(Constants.USER_COUNTRY_KEY).commit();

        // A blank hash makes the visit invalid, so its visitor v1 is not taken.
        callback.success(new Gson().fromJson("{\"hash\":\" \",\"visitor\":{\"hash\":\"v1\"}}", Visit.class), null);
        assertEquals(visitor, UdemyAPIRequestInterceptor.visitorToken);

        // A visit without visitor or country stores its hash but leaves the visitor token and the
        // removed country as they were.
        callback.success(new Gson().fromJson("{\"hash\":\"h2\"}", Visit.class), null);
        assertEquals("h2", pref(Constants.VISIT_TOKEN_KEY));
        assertEquals(visitor, UdemyAPIRequestInterceptor.visitorToken);
        assertNull(pref(Constants.USER_COUNTRY_KEY));

        callback.success(new Gson().fromJson("{\"hash\":\"h3\",\"visitor\":{\"hash\":\"v3\"},\"country\":{\"id\":\"FR\"}}", Visit.class), null);
        assertEquals("v3", pref(Constants.VISITOR_TOKEN_KEY));
        assertEquals("FR", pref(Constants.USER_COUNTRY_KEY));
    }

    @Test
    public void serverDownKeepsTheVisitor() throws Throwable
    {
        String visitor = pref(Constants.VISITOR_TOKEN_KEY);
        whileServerDown(() -> {
            jobExecuter().addJob(new SetupVisitJob());
            // Any logged RetrofitError ends the wait; afterwards the visitor must still match its
            // earlier value in both the preferences and the interceptor.
            await(() -> ShadowLog.getLogs().stream().anyMatch(log -> log.throwable instanceof RetrofitError));
        });
        assertEquals(visitor, pref(Constants.VISITOR_TOKEN_KEY));
        assertEquals(visitor, UdemyAPIRequestInterceptor.visitorToken);
    }
}
