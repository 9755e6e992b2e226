/*
 * Combines an offer bundle with promo and base product details into a prepared offer. Its URL
 * carries counter time, duration, formatted regular price, current price, discount and platform as
 * query parameters. Because it is a two-argument function, it can serve directly as a zip
 * combiner.
 */
package app.connection

import android.net.Uri
import app.bundles.JoinedProductEntity
import app.model.OfferBundle
import app.model.PreparedOfferBundle
import app.model.parsePeriod
import app.support.getSupportedLocale
import java.text.NumberFormat
import java.util.Currency

class OfferShareUriBuilder(
    private val bundle: OfferBundle,
) : (JoinedProductEntity, JoinedProductEntity) -> PreparedOfferBundle {
    override fun invoke(
        promoDetails: JoinedProductEntity,
        baseDetails: JoinedProductEntity,
    ): PreparedOfferBundle {
        val duration = bundle.duration
        val basePeriod = baseDetails.product.subscriptionPeriod.parsePeriod()
        val billingPrice = promoDetails.product.price
        val price = baseDetails.product.price
        val billingCurrency = baseDetails.product.currency
        // Divides the base price by one million times the bundle's duration ratio: a price of
        // 12000000 with ratio 12 gives 1.0, which is then formatted in the base product's
        // currency.
        val regularPrice =
            (price.toDouble() / (1_000_000L * duration.ratio))
        // Rounds up the percent saved against the base product: promo 6000000 with duration ratio
        // 1 against base 12000000 with period ratio 1 gives ceil(50.0) = 50, sent as "50 %".
        val discountPrice = (Math.ceil(
            (1 - (billingPrice.toDouble() * duration.ratio) / (price.toDouble() * basePeriod.ratio)) * 100
        ).toInt())
        return PreparedOfferBundle(
            preparedOfferUrl = Uri.parse(bundle.offerUrl).buildUpon()
                .appendQueryParameter("counterTime", bundle.counterTime.toString())
                .appendQueryParameter("duration", bundle.durationReadable)
                .appendQueryParameter("regularPrice", Currency.getInstance(billingCurrency).let {
                    // The locale comes from getSupportedLocale while the currency is set
                    // explicitly, so symbol and separators can come from different sources.
                    val formatter = NumberFormat.getCurrencyInstance(getSupportedLocale())
                    formatter.currency = it
                    formatter.format(regularPrice)
                })
                .appendQueryParameter("currentPrice", promoDetails.product.priceFormatted)
                .appendQueryParameter(
                    "discount",
                    String.format("%1\$d %%", discountPrice)
                )
                .appendQueryParameter("platform", "android")
                .build().toString(),
            offerSku = promoDetails.product.sku,
            counterTime = bundle.counterTime,
            price = billingPrice,
            currency = promoDetails.product.currency
        )
    }
}
