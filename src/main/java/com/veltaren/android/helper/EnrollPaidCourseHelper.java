/*
 * Completes a paid enrollment on the server for a purchase already made in the store. It reads the
 * course's local price, calls the enroll API, saves the returned course as one of the user's own,
 * consumes the purchase, and reports the outcome on the event bus. Dependencies come from the
 * application's object graph, which must be built before the constructor runs.
 */
package com.veltaren.android.helper;

import com.veltaren.android.UdemyApplication;
import com.veltaren.android.client.UdemyAPI;
import com.veltaren.android.controller.PaymentController;
import com.veltaren.android.dao.CourseModel;
import com.veltaren.android.dao.model.Course;
import com.veltaren.android.event.CourseEnrollCompleteEvent;

import de.greenrobot.event.EventBus;

import javax.inject.Inject;

import org.apache.commons.lang3.StringUtils;

/**
 * Enrolls the user in a paid course and posts the result as a CourseEnrollCompleteEvent.
 */
public class EnrollPaidCourseHelper
{
    @Inject
    UdemyAPI.UdemyAPIClient udemyApi;
    @Inject
    PaymentController paymentController;
    @Inject
    EventBus eventBus;
    @Inject
    CourseModel courseModel;
    @Inject
    UdemyApplication application;

    public EnrollPaidCourseHelper()
    {
        UdemyApplication.getObjectGraph().inject(this);
    }

    /**
     * The API call returns the course directly, so this method blocks until the server answers.
     * The purchase is consumed only after the course is saved. The finally block posts exactly one
     * CourseEnrollCompleteEvent whether or not anything threw; on failure, success stays false and
     * the message is the exception's, which may be null.
     */
    public void enrollToCourse(String receiptData, String sku, long courseId, long priceId, String paymentMethod, String nativeTransactionId, String nativeTransactionData)
    {
        Boolean success = false;
        String errorMessage = "";
        try
        {
            Course course = courseModel.load(courseId);

            String country = application.getStringFromSharedPref("com.veltaren.android.sa.teachYourChildrenWit.country");
            // A blank stored country falls back to US, and a blank local currency code falls back
            // to USD.
            if (StringUtils.isBlank(country))
            {
                country = "US";
            }
            String currencyCode = "USD";
            if (StringUtils.isNotBlank(course.getLocalPriceCurrencyCode()))
            {
                currencyCode = course.getLocalPriceCurrencyCode();
            }
            Float amount = 0f;
            // Converts micros to units: 19990000 micros becomes 19.99. With no stored micros, the
            // amount sent is 0.
            if(course.getLocalPriceAmountMicros() != null)
                amount = course.getLocalPriceAmountMicros() / 1000000f;

            Course courseOut = udemyApi.enrollPaidCourse(courseId, sku, priceId,
                    paymentMethod, nativeTransactionId, amount, currencyCode, country, nativeTransactionData);

            //mark courses as mine
            courseOut.setIsMyCourse(true);
            courseModel.saveMyCourse(courseOut);

            if (courseOut != null)
            {
                paymentController.consume(receiptData, sku);
            }

            success = true;
        }
        catch (Throwable e)
        {
            L.e(e);
            errorMessage = e.getMessage();
        }
        finally
        {
            eventBus.post(new CourseEnrollCompleteEvent(courseId, success, errorMessage));
        }
    }
}
