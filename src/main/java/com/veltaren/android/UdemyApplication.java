/*
 * Process-wide application object. onCreate stores itself in a static field, builds the Dagger
 * object graph from UdemyModule and queues a SetupVisitJob. Other classes reach the graph through
 * getObjectGraph, keep small strings in the private UserInfo preferences file, and read the
 * logged-in user from mLoggedUser. NetworkInfo is an inner class, so it uses this application's
 * context.
 */
package com.veltaren.android;

import android.app.Application;
import android.content.Context;
import android.net.wifi.WifiManager;

import com.veltaren.android.client.UdemyAPI;
import com.veltaren.android.dao.model.User;
import com.veltaren.android.helper.Constants;
import com.veltaren.android.helper.L;
import com.veltaren.android.job.JobExecuter;
import com.veltaren.android.job.SetupVisitJob;

import dagger.ObjectGraph;

import java.net.Inet4Address;
import java.net.InetAddress;
import java.net.NetworkInterface;
import java.net.SocketException;
import java.util.Collections;
import java.util.HashMap;
import java.util.Iterator;
import java.util.Map;

import org.json.JSONException;
import org.json.JSONObject;

public class UdemyApplication extends Application
{
    /**
     * Null until onCreate runs, so getInstance returns null before then and getObjectGraph throws.
     */
    private static UdemyApplication instance;

    private ObjectGraph objectGraph;

    public String mLoggedUserEmail;

    public User mLoggedUser;

    public static UdemyApplication getInstance()
    {
        return instance;
    }

    public static ObjectGraph getObjectGraph()
    {
        return instance.objectGraph;
    }

    /**
     * The user restored by the splash login, or null when no user is logged in.
     */
    public static User getLoggedUser(UdemyApplication application)
    {
        return application.mLoggedUser;
    }

    /**
     * Posts the event and its parameters to the server; throws when the server refuses them or
     * cannot be reached.
     */
    public static void registerDevice(UdemyApplication application, String eventName, JSONObject params) throws JSONException
    {
        // Each JSON value is converted with getString, so every field goes out as form-encoded
        // text.
        Map<String, String> fields = new HashMap<String, String>();
        for (Iterator<String> keys = params.keys(); keys.hasNext(); )
        {
            String key = keys.next();
            fields.put(key, params.getString(key));
        }
        // A synchronous Retrofit 1 call: it blocks the calling thread, and a network or HTTP
        // failure comes out as an unchecked RetrofitError.
        application.objectGraph.get(UdemyAPI.UdemyAPIClient.class).registerDevice(eventName, fields);
    }

    @Override
    public void onCreate()
    {
        super.onCreate();
        // instance and objectGraph must both be set before addJob, because the JobExecuter's
        // injector fetches the graph through getObjectGraph.
        instance = this;
        objectGraph = ObjectGraph.create(new UdemyModule(this));
        objectGraph.get(JobExecuter.class).addJob(new SetupVisitJob());
    }

    public boolean isUfbApp()
    {
        return Constants.BM_CHANNEL_UFB_APP.equals(getString(R.string.app_channel));
    }

    public boolean isMainApp()
    {
        return Constants.BM_CHANNEL_MAIN_APP.equals(getString(R.string.app_channel));
    }

    public NetworkInfo getNetworkInfo()
    {
        return new NetworkInfo();
    }

    public void addToSharedPref(String key, String value)
    {
        // commit writes to disk before returning. SplashActivity and LectureFragment use the same
        // UserInfo file.
        getSharedPreferences("UserInfo", Context.MODE_PRIVATE).edit().putString(key, value).commit();
    }

    public void removeFromSharedPref(String key)
    {
        getSharedPreferences("UserInfo", Context.MODE_PRIVATE).edit().remove(key).commit();
    }

    public String getStringFromSharedPref(String key)
    {
        // Null when the key was never stored or has been removed.
        return getSharedPreferences("UserInfo", Context.MODE_PRIVATE).getString(key, null);
    }

    /**
     * The device's Wi-Fi MAC address and its first non-loopback IPv4 address.
     */
    public class NetworkInfo
    {
        public String getMacAddress()
        {
            // Asks the Wi-Fi service for its current connection info on every call.
            WifiManager wifi = (WifiManager) getApplicationContext().getSystemService(Context.WIFI_SERVICE);
            return wifi.getConnectionInfo().getMacAddress();
        }

        public String getIpAddress()
        {
            try
            {
                // Walks interfaces and their addresses in the order the system lists them and
                // returns the first IPv4 address that is not loopback. A device with only IPv6 or
                // loopback addresses gets null.
                for (NetworkInterface networkInterface : Collections.list(NetworkInterface.getNetworkInterfaces()))
                {
                    for (InetAddress address : Collections.list(networkInterface.getInetAddresses()))
                    {
                        if (!address.isLoopbackAddress() && address instanceof Inet4Address)
                        {
                            return address.getHostAddress();
                        }
                    }
                }
            }
            catch (SocketException e)
            {
                // A SocketException is logged, and the method also returns null.
                L.e(e);
            }
            return null;
        }
    }
}
