// Stand-in for the store's in-app billing service. It owns no purchase (the user has not paid)
// until a test's own call gives it one; consuming a purchase it does not own fails.
package com.android.vending.billing;

import java.util.Map;
import java.util.concurrent.ConcurrentHashMap;

public class InAppBilling
{
    /** Receipt data to {order id, sku} of each purchase owned. */
    private static final Map<String, String[]> purchases = new ConcurrentHashMap<String, String[]>();

    public static void givePurchase(String receiptData, String orderId, String sku)
    {
        purchases.put(receiptData, new String[]{orderId, sku});
    }

    public static boolean owns(String orderId, String sku)
    {
        for (String[] purchase : purchases.values())
        {
            if (purchase[0].equals(orderId) && purchase[1].equals(sku))
            {
                return true;
            }
        }
        return false;
    }

    public static void consume(String receiptData, String sku)
    {
        String[] purchase = purchases.get(receiptData);
        if (purchase == null || !purchase[1].equals(sku))
        {
            throw new IllegalStateException("Item not owned: " + sku);
        }
        purchases.remove(receiptData);
    }
}
