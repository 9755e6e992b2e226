/*
 * Product rows are read by phrase, id, cipherId or a list of ids, each as a one-shot Maybe, and
 * written with blocking insert, insertAll and clear.
 */
package app.database.dao

import app.bundles.JoinedProductEntity
import app.bundles.ProductEntity
import io.reactivex.Maybe

/**
 * Lookups return Maybe, so a missing row completes empty instead of failing.
 */
interface ProductDao {
    fun observeItems(phrase: String): Maybe<JoinedProductEntity>

    fun observeRecord(id: String): Maybe<ProductEntity>

    fun observeGroups(cipherId: String): Maybe<JoinedProductEntity>

    fun observeByIds(identifier: List<String>): Maybe<List<JoinedProductEntity>>

    fun insertAll(ciphers: List<ProductEntity>)

    fun insert(ciphers: ProductEntity)

    fun clear()
}
