// Stand-in for Google Play Billing (com.android.billingclient, SkuDetails API): the Play Store it talks to is not here.
package com.android.billingclient.api;

import java.util.ArrayList;
import java.util.List;
import org.json.JSONArray;
import org.json.JSONException;
import org.json.JSONObject;

/**
 * Wraps one purchase's JSON and signature: the constructor parses the JSON once, throwing
 * JSONException if it is malformed, and each getter reads its own key, falling back to a default
 * when that key is absent.
 */
public class Purchase {
    public @interface PurchaseState {
        int UNSPECIFIED_STATE = 0;
        int PURCHASED = 1;
        int PENDING = 2;
    }

    private final String originalJson;
    private final String signature;
    private final JSONObject json;

    public Purchase(String jsonPurchaseInfo, String signature) throws JSONException {
        this.originalJson = jsonPurchaseInfo;
        this.signature = signature;
        this.json = new JSONObject(jsonPurchaseInfo);
    }

    public String getOriginalJson() { return originalJson; }
    public String getSignature() { return signature; }
    public String getOrderId() { return json.optString("orderId"); }
    public String getPackageName() { return json.optString("packageName"); }
    public String getPurchaseToken() { return json.optString("token", json.optString("purchaseToken")); }
    public long getPurchaseTime() { return json.optLong("purchaseTime"); }
    public int getQuantity() { return json.optInt("quantity", 1); }
    public boolean isAcknowledged() { return json.optBoolean("acknowledged", true); }
    public boolean isAutoRenewing() { return json.optBoolean("autoRenewing"); }

    /** The store's raw state 4 (pending) reads as PENDING, every other as PURCHASED. */
    public int getPurchaseState() { return json.optInt("purchaseState", 1) == 4 ? PurchaseState.PENDING : PurchaseState.PURCHASED; }

    public ArrayList<String> getSkus() {
        ArrayList<String> skus = new ArrayList<>();
        JSONArray ids = json.optJSONArray("productIds");
        if (ids != null) for (int i = 0; i < ids.length(); i++) skus.add(ids.optString(i));
        else if (json.has("productId")) skus.add(json.optString("productId"));
        return skus;
    }

    public List<String> getProducts() { return getSkus(); }

    @Override
    public String toString() { return "Purchase. Json: " + originalJson; }
}
