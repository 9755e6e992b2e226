package app.api.model

import android.util.Base64
import com.android.billingclient.api.Purchase
import com.google.gson.Gson

// Serializes the purchase details to JSON and returns them Base64-encoded.
fun Purchase.encodePurchase(gson: Gson): String {
    // products[0] throws when the purchase lists no products; only the first product is encoded.
    val response = gson.toJson(
        ReceiptBundleApiModel(
            productId = products[0],
            packageName = packageName,
            token = purchaseToken,
        )
    )
    // Base64.DEFAULT inserts line breaks and padding into the output string.
    return Base64.encodeToString(response.toByteArray(), Base64.DEFAULT)
}
