/*
 * Converts a joined product into an InAppItem, taking prices and periods from the product and
 * display text from its metadata.
 */
package app.bundles

import app.model.InAppItem
import app.model.ProductType
import app.model.parsePeriod

fun JoinedProductEntity.toPurchase(): InAppItem =
    InAppItem(
        product.sku,
        product.priceFormatted,
        product.introductoryPriceFormatted,
        product.priceByPeriod,
        product.introductoryPriceByPeriod,
        product.subscriptionPeriod.parsePeriod(),
        product.trialPeriod.parsePeriod(),
        product.introductoryPeriod.parsePeriod(),
        product.introductoryCycles,
        meta.productDiscount,
        product.introductoryDiscountFormatted,
        meta.isBestPrice,
        meta.title,
        benefits.map { it.iconUrl },
        meta.productSubtitle,
        meta.productCta,
        if (product.type == "subs") ProductType.Sub else ProductType.InApp,
        product.price,
        product.introductoryPrice,
        product.currency
    )
