// Stand-in for the Apsalar analytics SDK: it sends nothing and only records the events it is
// given, so that a run or test can read them back.
package com.apsalar.sdk;

import java.util.List;
import java.util.concurrent.CopyOnWriteArrayList;

import org.json.JSONObject;

public class Apsalar
{
    /**
     * Each event as its name, a space and its arguments in JSON.
     */
    public static final List<String> events = new CopyOnWriteArrayList<String>();

    public static void event(String name, JSONObject args)
    {
        events.add(name + " " + args);
    }
}
