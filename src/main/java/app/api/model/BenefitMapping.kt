/*
 * Converts an API benefit into a ProductBenefitEntity, resolving its title map to one text and
 * tagging it with the given product sku.
 */
package app.api.model

import app.bundles.ProductBenefitEntity

internal fun ProductBenefitApiModel.toBenefitModel(sku: String): ProductBenefitEntity {
    return ProductBenefitEntity(
        id = this.id,
        title = PlanUtils.getLocalizedText(this.title, silent = false),
        iconUrl = this.imageUrl,
        productSku = sku
    )
}
