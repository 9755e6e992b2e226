/*
 * All four calls block their thread and none returns a stream; findByName matches on a countryCode
 * string.
 */
package app.database.dao

import app.bundles.ProductMetaEntity

/**
 * Storage for ProductMetaEntity rows; findByName returns null when nothing matches.
 */
interface ProductMetaDao {
    fun insertAll(profiles: List<ProductMetaEntity>)

    fun delete(profile: ProductMetaEntity)

    fun findByName(countryCode: String): ProductMetaEntity?

    fun deleteAll()
}
