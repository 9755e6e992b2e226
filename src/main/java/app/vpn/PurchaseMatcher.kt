/*
 * Joins a products bundle into JoinedProductEntity values, one per product meta in meta order,
 * pairing each meta with the first product of the same SKU and every benefit carrying that SKU.
 */
package app.vpn

import app.bundles.JoinedProductEntity
import app.bundles.ProductBenefitEntity
import app.bundles.ProductsBundleEntity
import kotlin.jvm.internal.Lambda

internal object PurchaseMatcher : Lambda<List<JoinedProductEntity>>(1), (ProductsBundleEntity) -> List<JoinedProductEntity> {
    override fun invoke(p1: ProductsBundleEntity): List<JoinedProductEntity> = buildList {
        for (meta in p1.productMetas) {
            val sku = meta.productSku
            val product = p1.products.firstOrNull { productEntity -> productEntity.sku == sku }
            val benefits = mutableListOf<ProductBenefitEntity>()
            for (benefit in p1.benefits) {
                if (benefit.productSku == sku) {
                    benefits += benefit
                }
            }
            // Metas with no matching product yield null, which the final filterNotNull drops;
            // three metas with one unmatched SKU give two entries.
            add(product?.let { JoinedProductEntity(it, meta, benefits) })
        }
    }.let { destination -> destination.filterNotNull() }
}
