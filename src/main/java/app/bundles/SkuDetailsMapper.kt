/*
 * Converts Play Billing SkuDetails into ProductEntity values. toProductEntity calls formatPrice
 * and formatPricePerPeriod for the regular price. When an introductory period is present, it calls
 * them again for the introductory price and computes the discount percentage. Subscriptions get
 * locally formatted text, while other types reuse the store's own price string.
 */
package app.bundles

import com.android.billingclient.api.SkuDetails
import java.math.RoundingMode
import java.text.DecimalFormat
import java.text.NumberFormat
import java.time.Period
import java.util.Currency
import kotlin.math.abs

object SkuDetailsMapper {
    /**
     * For subscriptions, an amount whose integer part has three or more digits is reformatted
     * without decimals. For example, 129,990,000 micros gives 129.99, the integer part "129" has
     * three digits, and the result is 130 in the SKU currency. Smaller amounts, such as 9.99,
     * return productDetails.price as given.
     */
    fun formatPrice(productDetails: SkuDetails, isIntroductory: Boolean): String {
        return when (productDetails.type) {
            "subs" -> {
                // Amounts are given in micros
                val price = if (isIntroductory) productDetails.introductoryPriceAmountMicros else productDetails.priceAmountMicros
                val priceAmountDouble: Double = price.toDouble() / 1000000L
                val intPart: String = priceAmountDouble.toLong().toString()

                if (intPart.length > 2) {
                    // Uses the default locale's currency format with no fraction digits and
                    // rounding up.
                    NumberFormat.getCurrencyInstance().run {
                        maximumFractionDigits = 0
                        currency = Currency.getInstance(productDetails.priceCurrencyCode)
                        roundingMode = RoundingMode.UP
                        format(priceAmountDouble)
                    }
                } else {
                    productDetails.price
                }
            }

            else -> productDetails.price
        }
    }

    /**
     * Gives the monthly-equivalent price for subscriptions; other types return the store's price
     * string unchanged.
     */
    fun formatPricePerPeriod(productDetails: SkuDetails, isIntroductory: Boolean): String {
        return when (productDetails.type) {
            "subs" -> {
                val schedule = if (isIntroductory) {
                    productDetails.introductoryPricePeriod
                } else {
                    productDetails.subscriptionPeriod
                }

                val period = Period.parse(schedule)

                // Converts the period to months: years times 12, else months, else days divided by
                // 31. Only the largest nonzero unit counts, so P1Y6M counts as 12 months.
                val monthsCount = when {
                    period.years > 0 -> period.years * 12f
                    period.months > 0 -> period.months.toFloat()
                    else -> (period.days / 31f)
                }

                val price = if (isIntroductory) productDetails.introductoryPriceAmountMicros else productDetails.priceAmountMicros
                // For example, P1W with 1,990,000 micros gives 7/31 ≈ 0.226 months, and 1.99 /
                // 0.226 ≈ 8.81, which is shown rounded up as 9.
                val perPeriodPrice = price.toDouble() / (1000000L * monthsCount)

                NumberFormat.getCurrencyInstance().run {
                    maximumFractionDigits = 0
                    currency = Currency.getInstance(productDetails.priceCurrencyCode)
                    roundingMode = RoundingMode.UP
                    format(perPeriodPrice)
                }
            }

            else -> productDetails.price
        }
    }

    /**
     * Introductory fields are filled only when introductoryPricePeriod is non-empty and are
     * otherwise empty strings, so the introductory formatting is never asked to parse an empty
     * period.
     */
    fun toProductEntity(productDetails: SkuDetails): ProductEntity {
        return ProductEntity(
            productDetails.sku,
            productDetails.type,
            productDetails.priceAmountMicros,
            formatPrice(productDetails, isIntroductory = false),
            formatPricePerPeriod(productDetails, isIntroductory = false),
            productDetails.priceCurrencyCode,
            productDetails.description,
            productDetails.originalJson,
            if(productDetails.freeTrialPeriod.isNullOrEmpty()) "" else productDetails.freeTrialPeriod,
            productDetails.subscriptionPeriod,
            if (productDetails.introductoryPricePeriod.isNullOrEmpty()) "" else productDetails.introductoryPricePeriod,
            productDetails.introductoryPriceAmountMicros,
            if (productDetails.introductoryPricePeriod.isNullOrEmpty()) "" else formatPrice(productDetails, isIntroductory = true),
            if (productDetails.introductoryPricePeriod.isNullOrEmpty()) "" else formatPricePerPeriod(productDetails, isIntroductory = true),
            productDetails.introductoryPriceCycles,
            if (productDetails.introductoryPricePeriod.isNullOrEmpty()) "" else {
                when (productDetails.type) {
                    "subs" -> {
                        // The discount is the relative gap between the introductory and regular
                        // prices, kept positive by abs. For example, 990,000 against 4,990,000
                        // gives 0.8016.
                        val discount = abs(1 - productDetails.introductoryPriceAmountMicros.toDouble() / productDetails.priceAmountMicros)
                        // The percent pattern multiplies by 100 and rounds up, so 0.8016 becomes
                        // "81%".
                        val discountString = DecimalFormat("#0%").apply {
                            roundingMode = RoundingMode.UP
                        }.format(discount).toString()
                        discountString
                    } else -> { productDetails.price }
                }
            }
        )
    }
}
