/*
 * Singleton function that converts a joined product entity to a purchase item through toPurchase.
 */
package app.connection

import app.bundles.JoinedProductEntity
import app.bundles.toPurchase
import app.model.InAppItem as Purchase

object GroupMapper :
    Function1<JoinedProductEntity, Purchase> {
    override fun invoke(woven: JoinedProductEntity) = woven.toPurchase()
}
