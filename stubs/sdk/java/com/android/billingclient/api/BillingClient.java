// Stand-in for Google Play Billing (com.android.billingclient, SkuDetails API): the Play Store it talks to is not here.
// It answers unpaid: no purchases, and a launched billing flow buys nothing (USER_CANCELED).
// SkuDetails come from a price table with defaults (a test may set its own prices); only a
// test's own call (setTestPurchase) puts a purchase in place.
package com.android.billingclient.api;

import android.app.Activity;
import android.content.Context;
import android.os.Handler;
import android.os.Looper;
import java.util.ArrayList;
import java.util.LinkedHashMap;
import java.util.List;
import java.util.Map;

public class BillingClient {
    public @interface BillingResponseCode {
        int SERVICE_TIMEOUT = -3;
        int FEATURE_NOT_SUPPORTED = -2;
        int SERVICE_DISCONNECTED = -1;
        int OK = 0;
        int USER_CANCELED = 1;
        int SERVICE_UNAVAILABLE = 2;
        int BILLING_UNAVAILABLE = 3;
        int ITEM_UNAVAILABLE = 4;
        int DEVELOPER_ERROR = 5;
        int ERROR = 6;
        int ITEM_ALREADY_OWNED = 7;
        int ITEM_NOT_OWNED = 8;
    }

    public @interface SkuType {
        String INAPP = "inapp";
        String SUBS = "subs";
    }

    private static final Map<String, String> PRICES = new LinkedHashMap<>();
    private static final List<Purchase> PURCHASES = new ArrayList<>();

    static { resetTestState(); }

    /** Test hook: the price the store shows for a SKU (amount in micros). */
    public static synchronized void setTestPrice(String sku, String type, String price, long micros, String currency, String period) {
        PRICES.put(sku, "{\"productId\":\"" + sku + "\",\"type\":\"" + type + "\",\"title\":\"" + sku + "\",\"price\":\"" + price
                + "\",\"price_amount_micros\":" + micros + ",\"price_currency_code\":\"" + currency + "\",\"subscriptionPeriod\":\"" + period + "\"}");
    }

    /** Test hook: a purchase the store then reports as owned; nothing else ever sets one. */
    public static synchronized void setTestPurchase(Purchase purchase) { PURCHASES.add(purchase); }

    /** Test hook: back to the default price table and no purchases. */
    public static synchronized void resetTestState() {
        PRICES.clear();
        PURCHASES.clear();
        setTestPrice("vpn.subscription.monthly", SkuType.SUBS, "$9.99", 9_990_000L, "USD", "P1M");
        setTestPrice("vpn.subscription.yearly", SkuType.SUBS, "$59.99", 59_990_000L, "USD", "P1Y");
    }

    private final PurchasesUpdatedListener listener;
    private final Handler handler = new Handler(Looper.getMainLooper());
    private boolean ready;

    private BillingClient(PurchasesUpdatedListener listener) { this.listener = listener; }

    public static Builder newBuilder(Context context) { return new Builder(context); }

    public static final class Builder {
        private final Context context;
        private PurchasesUpdatedListener listener;

        private Builder(Context context) { this.context = context; }

        public Builder setListener(PurchasesUpdatedListener listener) { this.listener = listener; return this; }

        /**
         * Does nothing, and build never checks for it; Play Billing's build throws
         * IllegalArgumentException when pending purchases were not enabled.
         */
        public Builder enablePendingPurchases() { return this; }

        public BillingClient build() {
            if (context == null) throw new IllegalArgumentException("Please provide a valid Context.");
            if (listener == null) throw new IllegalArgumentException("Please provide a valid listener for purchases updates.");
            return new BillingClient(listener);
        }
    }

    private static BillingResult result(int code) { return new BillingResult(code, code == 0 ? "" : "stand-in: " + code); }

    private static BillingResult notReady() { return result(BillingResponseCode.SERVICE_DISCONNECTED); }

    public boolean isReady() { return ready; }

    public void startConnection(BillingClientStateListener stateListener) {
        // Ready at once, setup always reports OK and onBillingServiceDisconnected is never called;
        // Play Billing stays not ready until its service connects.
        ready = true;
        handler.post(() -> stateListener.onBillingSetupFinished(result(BillingResponseCode.OK)));
    }

    public void endConnection() { ready = false; }

    public void querySkuDetailsAsync(SkuDetailsParams params, SkuDetailsResponseListener detailsListener) {
        if (!ready) { handler.post(() -> detailsListener.onSkuDetailsResponse(notReady(), null)); return; }
        List<SkuDetails> found = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (String sku : params.skus) {
                String json = PRICES.get(sku);
                try {
                    if (json != null && json.contains("\"type\":\"" + params.skuType + "\"")) found.add(new SkuDetails(json));
                } catch (org.json.JSONException e) {
                    throw new IllegalStateException(e);
                }
            }
        }
        handler.post(() -> detailsListener.onSkuDetailsResponse(result(BillingResponseCode.OK), found));
    }

    public void queryPurchasesAsync(QueryPurchasesParams params, PurchasesResponseListener purchasesListener) {
        if (!ready) { handler.post(() -> purchasesListener.onQueryPurchasesResponse(notReady(), new ArrayList<>())); return; }
        List<Purchase> owned = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (Purchase p : PURCHASES) {
                for (String sku : p.getSkus()) {
                    String json = PRICES.get(sku);
                    // A SKU missing from the price table counts as SUBS, so such a purchase is
                    // reported only to a SUBS query.
                    String type = json != null && json.contains("\"type\":\"inapp\"") ? SkuType.INAPP : SkuType.SUBS;
                    if (type.equals(params.productType)) { owned.add(p); break; }
                }
            }
        }
        handler.post(() -> purchasesListener.onQueryPurchasesResponse(result(BillingResponseCode.OK), owned));
    }

    /** No payment sheet exists here: the flow ends as if the user closed it, unless a test set a purchase of this SKU. */
    public BillingResult launchBillingFlow(Activity activity, BillingFlowParams params) {
        if (!ready) return notReady();
        List<Purchase> bought = new ArrayList<>();
        synchronized (BillingClient.class) {
            for (Purchase p : PURCHASES) if (p.getSkus().contains(params.skuDetails.getSku())) bought.add(p);
        }
        BillingResult outcome = result(bought.isEmpty() ? BillingResponseCode.USER_CANCELED : BillingResponseCode.OK);
        handler.post(() -> listener.onPurchasesUpdated(outcome, bought.isEmpty() ? null : bought));
        return result(BillingResponseCode.OK);
    }

    public void consumeAsync(ConsumeParams params, ConsumeResponseListener consumeListener) {
        if (!ready) { handler.post(() -> consumeListener.onConsumeResponse(notReady(), params.purchaseToken)); return; }
        synchronized (BillingClient.class) {
            PURCHASES.removeIf(p -> p.getPurchaseToken().equals(params.purchaseToken));
        }
        handler.post(() -> consumeListener.onConsumeResponse(result(BillingResponseCode.OK), params.purchaseToken));
    }

    public void acknowledgePurchase(AcknowledgePurchaseParams params, AcknowledgePurchaseResponseListener ackListener) {
        // The token is ignored and no purchase changes, so isAcknowledged still reads its JSON;
        // Play Billing acknowledges the purchase with that token.
        handler.post(() -> ackListener.onAcknowledgePurchaseResponse(result(ready ? BillingResponseCode.OK : BillingResponseCode.SERVICE_DISCONNECTED)));
    }
}
