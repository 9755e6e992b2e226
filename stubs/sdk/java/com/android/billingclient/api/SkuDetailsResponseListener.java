// Stand-in for Google Play Billing (com.android.billingclient, SkuDetails API): no registry serves it.
package com.android.billingclient.api;

public interface SkuDetailsResponseListener {
    void onSkuDetailsResponse(BillingResult billingResult, java.util.List<SkuDetails> skuDetailsList);
}
