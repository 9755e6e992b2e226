/*
 * Builds the offer page URL from a promo product and a regular product, then reads the query
 * parameters back. The yearly offer is compared with twelve months of the monthly price: 12 ×
 * $10.00 gives a regularPrice of $120.00. Against that, the $30.00 promo saves 75 %.
 */
package app.connection

import android.app.Application
import android.net.Uri
import app.bundles.JoinedProductEntity
import app.bundles.ProductEntity
import app.bundles.ProductMetaEntity
import app.model.OfferBundle
import app.model.PeriodUnit
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The offer page compares the promo with the regular plan month by month (PeriodUnit.ratio). */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class OfferShareUriBuilderTest {
    /**
     * Captured when the test instance is created, so restore can put the default locale back after
     * a test sets Locale.US.
     */
    private val saved = Locale.getDefault()

    @After
    fun restore() = Locale.setDefault(saved)

    /**
     * Only the sku, the price in micros, the formatted price and the period string vary.
     * 30_000_000 micros is $30.00.
     */
    private fun product(sku: String, micros: Long, formatted: String, period: String) = JoinedProductEntity(
        ProductEntity(sku, "subs", micros, formatted, "", "USD", null, "", "", period, "", 0, "", "", 0, ""),
        ProductMetaEntity(sku, sku, "", "", "", "", 0, false, false), emptyList())

    @Test
    fun aYearlyOfferShowsAYearOfTheMonthlyPriceAndTheSavingRoundedUp() {
        // The prices are formatted in the default locale, so US is fixed to get the "$120.00"
        // form.
        Locale.setDefault(Locale.US)
        val offer = OfferBundle(1, "https://tunnel.example/offer", "promo_1y", "pro_1m", PeriodUnit.Year(1), 3600, "1 year")
        // OfferShareUriBuilder is invoked as a function with the promo product first and the
        // regular product second.
        val prepared = OfferShareUriBuilder(offer)(product("promo_1y", 30_000_000, "$30.00", "P1Y"), product("pro_1m", 10_000_000, "$10.00", "P1M"))
        val page = Uri.parse(prepared.preparedOfferUrl)
        assertEquals("$120.00", page.getQueryParameter("regularPrice"))
        // (120 − 30) / 120 = 0.75, written as 75 with a space before the percent sign.
        assertEquals("75 %", page.getQueryParameter("discount"))
        assertEquals("$30.00", page.getQueryParameter("currentPrice"))
        // The prepared result keeps the promo's sku and the products' currency.
        assertEquals(listOf("promo_1y", "USD"), listOf(prepared.offerSku, prepared.currency))
    }
}
