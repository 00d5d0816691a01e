/*
 * Thin wrapper that passes the receipt data and SKU to InAppBilling.consume. UdemyModule provides
 * it as a singleton, so one instance is shared.
 */
package com.veltaren.android.controller;

import com.android.vending.billing.InAppBilling;

/**
 * Talks to the store's billing service for the purchase flow.
 */
public class PaymentController
{
    /**
     * Consumes the purchase so that it can be bought again; throws when the store does not own it.
     */
    public void consume(String receiptData, String sku)
    {
        InAppBilling.consume(receiptData, sku);
    }
}
