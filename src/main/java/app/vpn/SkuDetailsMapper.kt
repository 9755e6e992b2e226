/*
 * Maps a backend product model, paired with the store's SkuDetails, into a ProductBundleEntity.
 * The entity holds a stored entity for the console product, a plan model priced from the app
 * product's best price, and the app product's benefits tagged with its sku.
 */
package app.vpn

import app.bundles.ProductBundleEntity
import app.bundles.SkuDetailsMapper.toProductEntity
import com.android.billingclient.api.SkuDetails
import app.api.model.ProductApiModel
import app.api.model.ProductBundle
import app.api.model.toBenefitModel
import app.api.model.toPlanModel

class SkuDetailsMapper(private val details: SkuDetails) : (ProductApiModel) -> ProductBundleEntity {

    override fun invoke(productApiModel: ProductApiModel): ProductBundleEntity {
        val productBundle = ProductBundle(productApiModel, details)
        val appProduct = productBundle.appProduct
        val planModel = appProduct.meta.toPlanModel(false, appProduct.bestPrice)
        val benefits = appProduct.benefits.map { it.toBenefitModel(appProduct.sku) }
        return ProductBundleEntity(toProductEntity(productBundle.consoleProduct), planModel, benefits)
    }
}
