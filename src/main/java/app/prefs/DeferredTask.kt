/*
 * Runs one of two deferred jobs picked by key. Key 0 replaces the store's product metas and
 * benefits with a ProductsBundle's; any other key calls NetworkManager.notifyCallback.
 */
package app.prefs

import app.bundles.ProductsBundle
import com.dorbevan.clearvpn.android.data.service.NetworkManager

class DeferredTask(
  val owner: Any,
  val source: Any,
  val key: Int,
) : Runnable {
  override fun run() {
    when (key) {
      0 -> {
        val store = owner as AppPreferencesStore
        val input = source as ProductsBundle
        // Both tables are emptied first, so old rows absent from the bundle do not survive.
        store.database.benefitDao().deleteAll()
        store.database.productMetaDao().deleteAll()
        store.database.productMetaDao().insertAll(input.productMetas)
        store.database.benefitDao().insertAll(input.benefits)
      }
      else -> NetworkManager.notifyCallback(owner as NetworkManager, source as NetworkManager.Callback)
    }
  }
}
