// Stand-in for Google Play Billing (com.android.billingclient, SkuDetails API): the Play Store it talks to is not here.
package com.android.billingclient.api;

public final class BillingFlowParams {
    final SkuDetails skuDetails;

    private BillingFlowParams(SkuDetails skuDetails) { this.skuDetails = skuDetails; }

    public SkuDetails getSkuDetails() { return skuDetails; }

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private SkuDetails skuDetails;

        public Builder setSkuDetails(SkuDetails skuDetails) { this.skuDetails = skuDetails; return this; }

        public BillingFlowParams build() {
            if (skuDetails == null) throw new IllegalArgumentException("Details of the products must be provided.");
            return new BillingFlowParams(skuDetails);
        }
    }
}
