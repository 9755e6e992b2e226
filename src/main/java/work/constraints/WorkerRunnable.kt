package work.constraints

import app.bundles.ProductsBundleEntity
import app.prefs.AppPreferencesStore

class WorkerRunnable(@JvmField val target: Any, @JvmField val payload: Any?, @JvmField val kind: Int) : java.lang.Runnable {
    override fun run() {
        when (kind) {
            else -> {
                // Expects an AppPreferencesStore target and a ProductsBundleEntity payload; other
                // types throw ClassCastException.
                val target = target as AppPreferencesStore
                val payload = payload as ProductsBundleEntity
                // Replaces the stored bundle: clear the old rows, then insert the new ones.
                target.database.benefitDao().deleteAll()
                target.database.productMetaDao().deleteAll()
                target.database.productDao().insertAll(payload.products)
                target.database.productMetaDao().insertAll(payload.productMetas)
                target.database.benefitDao().insertAll(payload.benefits)
            }
        }
    }
}
