/*
 * Turns a list of product API models, together with the store's SkuDetails, into a
 * ProductsBundleEntity. Both inputs are paired through ProductsBundle. Product metas and benefits
 * come from the catalog built from the bundle's app products. Each console product is converted
 * into a ProductEntity.
 */
package app.vpn

import app.api.model.ProductsBundle
import app.api.model.toCatalogModel
import app.bundles.ProductEntity
import app.bundles.ProductsBundleEntity
import app.bundles.SkuDetailsMapper
import com.android.billingclient.api.SkuDetails
import kotlin.jvm.internal.Lambda

class SkuListMapper(private val skus: List<SkuDetails>) : (Any?) -> ProductsBundleEntity,
    Lambda<ProductsBundleEntity>(1) {

  override fun invoke(it: Any?): ProductsBundleEntity {
    // Input that is not a List throws ClassCastException here; the element type is not checked at
    // this point.
    val list = it as List<app.api.model.ProductApiModel>
    val bundle = ProductsBundle(list, skus)
    val catalog = bundle.appProducts.toCatalogModel()
    val consoleProducts = bundle.consoleProducts
    val products = ArrayList<ProductEntity>()
    // The output list keeps the same order as the console products.
    for (obj in consoleProducts) {
      products.add(SkuDetailsMapper.toProductEntity(obj))
    }
    return ProductsBundleEntity(products, catalog.productMetas, catalog.benefits)
  }
}
