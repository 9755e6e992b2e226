/*
 * Write-only and blocking: bulk insert and delete, with no read method.
 */
package app.database.dao

import app.bundles.ProductBenefitEntity

/**
 * Bulk storage for ProductBenefitEntity rows.
 */
interface ProductBenefitDao {
    fun insertAll(benefits: List<ProductBenefitEntity>)

    fun deleteAll()
}
