// Stand-in for the AppsFlyer purchase connector (com.appsflyer:purchase-connector), which no
// registry serves: the client the app builds and starts. It observes no store and sends nothing,
// so its validation listener is never called.
package com.appsflyer.api;

import android.content.Context;
import com.appsflyer.internal.models.SubscriptionValidationResult;
import java.util.Map;

public interface PurchaseClient {

    void startObservingTransactions();

    interface SubscriptionPurchaseValidationResultListener {
        void onResponse(Map<String, SubscriptionValidationResult> result);

        void onFailure(String result, Throwable error);
    }

    final class Builder {
        private final Context context;
        private final Store store;
        private boolean logSubscriptions;
        private boolean sandbox;
        private SubscriptionPurchaseValidationResultListener listener;

        public Builder(Context context, Store store) {
            this.context = context;
            this.store = store;
        }

        public Builder logSubscriptions(boolean logSubscriptions) {
            this.logSubscriptions = logSubscriptions;
            return this;
        }

        public Builder setSandbox(boolean sandbox) {
            this.sandbox = sandbox;
            return this;
        }

        public Builder setSubscriptionValidationResultListener(SubscriptionPurchaseValidationResultListener listener) {
            this.listener = listener;
            return this;
        }

        /**
         * Every setting this builder keeps is ignored: build reads none of them.
         */
        public PurchaseClient build() {
            return () -> {
            };
        }
    }
}
