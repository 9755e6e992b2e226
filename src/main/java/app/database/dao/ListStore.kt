package app.database.dao

import app.bundles.ProductBenefitEntity

/**
 * Bulk storage for ProductBenefitEntity rows.
 */
interface ListStore {
    fun save(benefits: List<ProductBenefitEntity>)

    fun clear()
}
