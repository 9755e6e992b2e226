/*
 * Saves a received products bundle to the billing cache; a null entity throws.
 */
package app.vpn

import app.bundles.ProductsBundleEntity

class ShortcutStateCallback(@JvmField val storage: BillingService) : Function1<ProductsBundleEntity?, Unit> {
    override fun invoke(entity: ProductsBundleEntity?) {
        storage.cache.saveConfig(entity!!)
    }
}
