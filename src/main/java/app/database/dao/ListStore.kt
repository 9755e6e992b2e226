package app.database.dao

import app.bundles.ProductBenefitEntity

/**
 * Bulk storage for ProductBenefitEntity rows.
 */
interface ListStore {
    fun insertAll(benefits: List<ProductBenefitEntity>)

    fun deleteAll()
}
