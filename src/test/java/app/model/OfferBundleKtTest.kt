/*
 * Checks OfferBundle.isComplete across offer kinds. Kind 1 also needs a page URL and kind 2 does
 * not. An offer with a blank sku is incomplete whatever its URL.
 */
package app.model

import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test

class OfferBundleKtTest {

    /**
     * Only the kind, the URL and the offer sku vary. The base sku, period, duration and label stay
     * fixed.
     */
    private fun offer(kind: Int, url: String, sku: String) = OfferBundle(kind, url, sku, "basic", PeriodUnit.ZeroPeriod, 0, "")

    @Test
    fun aNewOfferNeedsItsPageAndEveryOfferItsSku() {
        assertFalse(offer(1, "", "offer_1y").isComplete)
        assertTrue(offer(1, "https://tunnel.example/offer", "offer_1y").isComplete)
        assertTrue(offer(2, "", "offer_1y").isComplete)
        assertFalse(offer(0, "https://tunnel.example/offer", "").isComplete)
    }
}
