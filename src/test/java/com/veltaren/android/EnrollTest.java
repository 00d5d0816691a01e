/*
 * Runs EnrollPaidCourseHelper.enrollToCourse as logged-in user 41 and checks three outcomes: the
 * CourseEnrollCompleteEvent posted on the default EventBus, the paid enrolments the CourseServer
 * records, and the purchase state in InAppBilling. Courses are stored locally with an EUR price in
 * micros so the helper can derive amount and currency.
 */
package com.veltaren.android;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertFalse;
import static org.junit.Assert.assertTrue;

import com.android.vending.billing.InAppBilling;
import com.google.gson.Gson;
import com.veltaren.android.client.helper.UdemyAPIConstants;
import com.veltaren.android.dao.model.Course;
import com.veltaren.android.event.CourseEnrollCompleteEvent;
import com.veltaren.android.helper.EnrollPaidCourseHelper;

import de.greenrobot.event.EventBus;

import java.util.List;
import java.util.Map;
import java.util.concurrent.CopyOnWriteArrayList;

import org.junit.After;
import org.junit.Before;
import org.junit.Test;

public class EnrollTest extends AppTest
{
    /**
     * The class and onEvent are public so the EventBus can find the handler. The copy-on-write
     * list lets a posting thread add while the test reads.
     */
    public static class Events
    {
        final List<CourseEnrollCompleteEvent> received = new CopyOnWriteArrayList<CourseEnrollCompleteEvent>();

        public void onEvent(CourseEnrollCompleteEvent event)
        {
            received.add(event);
        }
    }

    private final Events events = new Events();

    @Before
    public void logIn()
    {
        server.addUser(41, "buyer@example.com", "token-41");
        UdemyAPIConstants.bearerToken = "token-41";
        EventBus.getDefault().register(events);
    }

    @After
    public void stopListening()
    {
        // Unregistered after each test so the default bus does not keep delivering to this
        // instance in the next test.
        EventBus.getDefault().unregister(events);
    }

    private void storeCourse(long id)
    {
        // A price of 19990000 micros is 19.99 EUR, the amount the paid test expects the server to
        // receive.
        courseModel().save(new Gson().fromJson("{\"id\":" + id + ",\"localPriceCurrencyCode\":\"EUR\",\"localPriceAmountMicros\":19990000}", Course.class));
    }

    private void enrol(long courseId, String orderId)
    {
        // The receipt is receipt- plus the order id and the sku is sku. plus the course id,
        // matching what givePurchase registers.
        new EnrollPaidCourseHelper().enrollToCourse("receipt-" + orderId, "sku." + courseId, courseId, 7, "google", orderId, "data");
    }

    @Test
    public void paidCourseIsEnrolledSavedAndConsumed()
    {
        server.addCourse(501, "Paid course");
        storeCourse(501);
        InAppBilling.givePurchase("receipt-order-1", "order-1", "sku.501");

        enrol(501, "order-1");

        assertEquals(1, events.received.size());
        assertTrue(events.received.get(0).success);
        // The last recorded enrolment belongs to this test, because the server and its list are
        // shared across the class.
        Map<String, String> enrolment = server.paidEnrolments.get(server.paidEnrolments.size() - 1);
        assertEquals("41", enrolment.get("user_id"));
        assertEquals("19.99", enrolment.get("amount"));
        assertEquals("EUR", enrolment.get("currency"));
        assertEquals("US", enrolment.get("country"));
        assertTrue(courseModel().load(501).getIsMyCourse());
        // The purchase was consumed, so InAppBilling no longer owns it.
        assertFalse(InAppBilling.owns("order-1", "sku.501"));
    }

    @Test
    public void unpaidOrUnknownCourseFailsWithOneEvent()
    {
        server.addCourse(502, "Unpaid course");
        storeCourse(502);
        storeCourse(503);
        InAppBilling.givePurchase("receipt-order-3", "order-3", "sku.503");
        int enrolments = server.paidEnrolments.size();

        enrol(502, "order-2");
        enrol(503, "order-3");

        assertEquals(2, events.received.size());
        assertFalse(events.received.get(0).success);
        assertFalse(events.received.get(1).success);
        assertEquals(enrolments, server.paidEnrolments.size());
        assertFalse(courseModel().load(502).getIsMyCourse());
        // Course 503 is stored locally but never added to the server; its failed enrolment leaves
        // the purchase owned.
        assertTrue(InAppBilling.owns("order-3", "sku.503"));
    }
}
