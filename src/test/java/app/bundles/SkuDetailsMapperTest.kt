/*
 * Checks how SkuDetailsMapper formats a yearly subscription under the US locale: the store price
 * kept, a whole monthly price, no introductory price, and a longer price rounded up.
 */
package app.bundles

import com.android.billingclient.api.SkuDetails
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test

class SkuDetailsMapperTest {

    /**
     * Parses Play Billing JSON, where micros are the price times one million.
     */
    private fun subs(micros: Long, price: String, period: String) = SkuDetails(
        "{\"productId\":\"vpn.subscription.yearly\",\"type\":\"subs\",\"price\":\"$price\",\"price_amount_micros\":$micros," +
            "\"price_currency_code\":\"USD\",\"subscriptionPeriod\":\"$period\"}"
    )

    @Test
    fun paywallPriceKeepsShortStorePricesRoundsLongOnesUpAndGivesAWholeMonthlyPrice() {
        Locale.setDefault(Locale.US)
        val yearly = SkuDetailsMapper.toProductEntity(subs(59_990_000L, "$59.99", "P1Y"))
        assertEquals("$59.99", yearly.priceFormatted)
        assertEquals("$5", yearly.priceByPeriod)
        assertEquals("", yearly.introductoryPriceFormatted)
        assertEquals("$130", SkuDetailsMapper.formatPrice(subs(129_500_000L, "$129.50", "P1Y"), false))
    }
}
