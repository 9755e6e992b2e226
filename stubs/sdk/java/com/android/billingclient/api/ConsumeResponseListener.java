// Stand-in for Google Play Billing (com.android.billingclient, SkuDetails API): the Play Store it talks to is not here.
package com.android.billingclient.api;

public interface ConsumeResponseListener {
    void onConsumeResponse(BillingResult billingResult, String purchaseToken);
}
