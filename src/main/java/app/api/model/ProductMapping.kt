/*
 * Converts billing Product responses into API models, then into catalog entities. Each benefit and
 * each meta block gets a fresh random UUID, so converting the same product twice yields different
 * ids. toCatalogModel runs every meta through toPlanModel and flattens all benefits into one
 * ProductsBundle.
 */
package app.api.model

import app.billing.Product as ProductResponse
import app.bundles.ProductMetaEntity
import app.bundles.ProductsBundle
import java.util.UUID

internal fun ProductResponse.toProductModel(): ProductApiModel {
    return ProductApiModel(
        id = id,
        sku = sku,
        benefits = this.benefitsList.map { benefit ->
            ProductBenefitApiModel(
                id = UUID.randomUUID().toString(),
                title = benefit.titleMap,
                imageUrl = benefit.iconUrl
            )
        },
        meta = this.data.run {
            // Inside run the receiver is data, so the qualified receiver takes sku from the outer
            // product.
            ProductDataApiModel(
                id = UUID.randomUUID().toString(),
                sku = this@toProductModel.sku,
                title = titleMap,
                subTitle = subtitleMap,
                cta = ctaMap,
                discount = discountMap
            )
        },
        bestPrice = bestPrice
    )
}

internal fun ProductDataApiModel.toPlanModel(isWhitelisted: Boolean, isBestPrice: Boolean): ProductMetaEntity {
    return ProductMetaEntity(
        id = this.id,
        productSku = this.sku,
        title = PlanUtils.getLocalizedText(this.title, silent = false),
        productSubtitle = PlanUtils.getLocalizedText(this.subTitle, silent = false),
        productCta = PlanUtils.getLocalizedText(this.cta, silent = false),
        productDiscount = PlanUtils.getLocalizedText(this.discount, silent = false),
        createdAt = System.currentTimeMillis(),
        isWhitelisted = isWhitelisted,
        isBestPrice = isBestPrice
    )
}

/**
 * Every plan is marked whitelisted, and benefits keep product order: two products with 2 and 1
 * benefits give 3 entities.
 */
internal fun List<ProductApiModel>.toCatalogModel(): ProductsBundle {
    return ProductsBundle(
        this.map { model -> model.meta.toPlanModel(true, model.bestPrice) },
        this.map { product -> product.benefits.map { benefit -> benefit.toBenefitModel(product.sku) } }.flatten()
    )
}
