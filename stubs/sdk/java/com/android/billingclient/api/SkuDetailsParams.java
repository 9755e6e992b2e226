// Stand-in for Google Play Billing (com.android.billingclient, SkuDetails API): the Play Store it talks to is not here.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;

public final class SkuDetailsParams {
    final String skuType;
    final List<String> skus;

    private SkuDetailsParams(String skuType, List<String> skus) { this.skuType = skuType; this.skus = skus; }

    public String getSkuType() { return skuType; }

    public List<String> getSkusList() { return skus; }

    public static Builder newBuilder() { return new Builder(); }

    public static final class Builder {
        private String skuType;
        private List<String> skus;

        public Builder setType(String skuType) { this.skuType = skuType; return this; }

        public Builder setSkusList(List<String> skus) { this.skus = new ArrayList<>(skus); return this; }

        /**
         * Neither type nor list is checked here, unlike Play Billing; a null list fails later in
         * querySkuDetailsAsync.
         */
        public SkuDetailsParams build() { return new SkuDetailsParams(skuType, skus); }
    }
}
