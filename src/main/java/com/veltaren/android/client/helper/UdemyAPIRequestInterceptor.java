/*
 * Request interceptor driven by static fields that other code sets. Each request gets headers
 * built from those values as they stand at that moment.
 */
package com.veltaren.android.client.helper;

import com.veltaren.android.helper.Constants;

import org.apache.commons.lang3.StringUtils;

import retrofit.RequestInterceptor;

/**
 * Sends the bearer token and the visit and visitor cookies with every request.
 */
public class UdemyAPIRequestInterceptor implements RequestInterceptor
{
    public static String visitToken;
    public static String visitorToken;
    public static long visitLastRefreshTime;

    @Override
    public void intercept(RequestFacade request)
    {
        // isNotBlank rejects null, empty and whitespace-only tokens, so none of these adds an
        // Authorization header.
        if (StringUtils.isNotBlank(UdemyAPIConstants.bearerToken))
        {
            request.addHeader("Authorization", "Bearer " + UdemyAPIConstants.bearerToken);
        }
        StringBuilder cookie = new StringBuilder();
        if (visitToken != null)
        {
            // With both tokens set, the header reads VISIT=v; VISITOR=w, using the two cookie-name
            // constants. With only the visitor token set, just that pair is sent.
            cookie.append(Constants.UDEMY_VISIT_COOKIE_VALUE).append('=').append(visitToken).append("; ");
        }
        if (visitorToken != null)
        {
            cookie.append(Constants.UDEMY_VISITOR_COOKIE_VALUE).append('=').append(visitorToken);
        }
        // No Cookie header is added when neither token is set.
        if (cookie.length() > 0)
        {
            request.addHeader("Cookie", cookie.toString());
        }
    }
}
