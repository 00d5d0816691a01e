/*
 * Checks Constants.GA_EVENTS_MAP. The general category must hold the install, open-application and
 * support-clicked events, the discovery category value must read Discover, and put on the map must
 * throw UnsupportedOperationException.
 */
package com.veltaren.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertTrue;

import com.veltaren.android.helper.Constants;

import java.util.Arrays;

import org.junit.Test;

public class ConstantsTest
{
    @Test
    public void gaEventsMapHoldsEachCategorysEventsAndRefusesChanges()
    {
        assertTrue(Constants.GA_EVENTS_MAP.get(Constants.BM_STAGE_GENERAL).containsAll(Arrays.asList(
                Constants.ANALYTICS_INSTALL, Constants.ANALYTICS_OPEN_APPLICATION, Constants.ANALYTICS_SUPPORT_CLICKED)));
        assertEquals("Discover", Constants.LP_ANALYTICS_EVENT_CATEGORY_DISCOVERY.getValue());
        try
        {
            Constants.GA_EVENTS_MAP.put("New", Arrays.asList("event"));
            // Reached only when put returned normally, which fails the test.
            throw new AssertionError("GA_EVENTS_MAP took a new category");
        }
        catch (UnsupportedOperationException expected)
        {
        }
    }
}
