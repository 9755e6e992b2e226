// Stand-in for Google Play Billing (com.android.billingclient, SkuDetails API): no registry serves it.
package com.android.billingclient.api;

public interface BillingClientStateListener {
    void onBillingSetupFinished(BillingResult billingResult);
    void onBillingServiceDisconnected();
}
