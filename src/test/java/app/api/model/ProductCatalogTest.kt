/*
 * Turns ProductApiModel lists into the paywall catalog with toCatalogModel and checks the results.
 * Titles come from the default locale's language, then the en entry, then empty. Every plan is
 * whitelisted, and benefits are flattened with their product's sku. Tests change the default
 * locale, so it is restored after each one.
 */
package app.api.model

import android.app.Application
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** The backend's products as the paywall's catalog: texts in the app language, benefits per product. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ProductCatalogTest {
    /**
     * Captured when the test instance is built, so restore puts back whatever locale the JVM had
     * before the test changed it.
     */
    private val saved = Locale.getDefault()

    @After
    fun restore() = Locale.setDefault(saved)

    /**
     * Each benefit gets an English-only title, and only the sku yearly is marked as best price.
     */
    private fun product(sku: String, title: Map<String, String>, vararg benefits: String) = ProductApiModel(
        "id-$sku", sku, benefits.map { ProductBenefitApiModel("b", mapOf("en" to it), "icon") },
        ProductDataApiModel("m", sku, title, emptyMap(), emptyMap(), emptyMap()), bestPrice = sku == "yearly")

    @Test
    fun textsAreInTheAppLanguageThenUsEnglishThenEmpty() {
        Locale.setDefault(Locale.GERMANY)
        val catalog = listOf(
            product("monthly", mapOf("en" to "Month", "de" to "Monat")),
            product("weekly", mapOf("en" to "Week", "ja" to "Shuu")),
            product("daily", mapOf("ja" to "Nichi")),
        ).toCatalogModel()
        // monthly has de; weekly lacks de and falls to en; daily has neither, so its title is
        // empty.
        assertEquals(listOf("Monat", "Week", ""), catalog.productMetas.map { it.title })
    }

    @Test
    fun everyPlanIsWhitelistedAndEachBenefitKeepsItsProductsSku() {
        val catalog = listOf(product("monthly", emptyMap(), "Fast"), product("yearly", emptyMap(), "Fast", "Private")).toCatalogModel()
        assertTrue(catalog.productMetas.all { it.isWhitelisted })
        assertEquals(listOf(false, true), catalog.productMetas.map { it.isBestPrice })
        assertEquals(listOf("monthly" to "Fast", "yearly" to "Fast", "yearly" to "Private"), catalog.benefits.map { it.productSku to it.title })
    }
}
