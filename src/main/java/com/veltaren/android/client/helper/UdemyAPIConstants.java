/*
 * Holds the static bearer token that UdemyAPIRequestInterceptor reads on every request.
 */
package com.veltaren.android.client.helper;

public class UdemyAPIConstants
{
    /**
     * The logged-in user's token, sent with every request; null when nobody is logged in.
     */
    public static String bearerToken;
}
