/*
 * Retrofit 1 description of the version 1.1 server calls. Each method's annotations give the HTTP
 * verb, path and parameters, and the RestAdapter in UdemyModule builds the implementation. Methods
 * with a return value block the calling thread and throw RetrofitError on HTTP or network failure.
 * getVisitHash instead returns at once and reports through its Callback.
 */
package com.veltaren.android.client;

import com.veltaren.android.dao.model.Course;
import com.veltaren.android.dao.model.User;
import com.veltaren.android.dao.model.Visit;

import java.util.Map;

import retrofit.Callback;
import retrofit.client.Response;
import retrofit.http.Field;
import retrofit.http.FieldMap;
import retrofit.http.FormUrlEncoded;
import retrofit.http.GET;
import retrofit.http.POST;
import retrofit.http.Path;
import retrofit.http.Query;

public class UdemyAPI
{
    public interface UdemyAPIClient
    {
        /**
         * The user that the request's bearer token belongs to.
         */
        @GET("/api-1.1/users/me")
        User getCurrentUser();

        /**
         * Answers the user when the id is known as fraudulent, else HTTP 404.
         */
        @GET("/api-1.1/users/{id}/fraud")
        User checkFraudUser(@Path("id") Long userId);

        /**
         * Form-encoded body: the event field plus every entry of params as a field of its own.
         */
        @FormUrlEncoded
        @POST("/api-1.1/devices")
        Response registerDevice(@Field("event") String eventName, @FieldMap Map<String, String> params);

        /**
         * Retrofit 1 leaves out any query parameter whose value is null, so UTM values that were
         * never stored are not sent.
         */
        @GET("/api-1.1/visits/me")
        void getVisitHash(@Query("utm_id") String id, @Query("utm_source") String source, @Query("utm_term") String term,
                          @Query("utm_medium") String medium, @Query("utm_matchtype") String matchType,
                          @Query("utm_content") String content, @Query("utm_name") String name, Callback<Visit> callback);

        @GET("/api-1.1/courses/{id}")
        Course getCourse(@Path("id") Long courseId);

        /**
         * amount is boxed, so a null amount, like any other null field, is left out of the form.
         * courseId and priceId are primitives and are always sent.
         */
        @FormUrlEncoded
        @POST("/api-1.1/courses/{id}/enroll-paid")
        Course enrollPaidCourse(@Path("id") long courseId, @Field("sku") String sku, @Field("price_id") long priceId,
                                @Field("payment_method") String paymentMethod, @Field("native_transaction_id") String nativeTransactionId,
                                @Field("amount") Float amount, @Field("currency") String currency, @Field("country") String country,
                                @Field("native_transaction_data") String nativeTransactionData);
    }
}
