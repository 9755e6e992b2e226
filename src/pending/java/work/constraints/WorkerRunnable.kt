package work.constraints

import androidx.work.ListenableWorker as c_2
import androidx.work.impl.workers.ConstraintTrackingWorker
import app.bundles.ProductsBundleEntity
import app.prefs.AppPreferencesStore
import concurrent.ListenableFuture

class WorkerRunnable(@JvmField val target: Any, @JvmField val payload: Any?, @JvmField val kind: Int) : java.lang.Runnable {
    override fun run() {
        when (kind) {
            0 -> {
                val target = target as ConstraintTrackingWorker
                val payload = payload as ListenableFuture<c_2.a_2>
                // p is read under lock o, so this run sees a single value of p.
                synchronized(target.o) {
                    if (target.p) {
                        // When p is set, q completes as a retry and payload is not attached.
                        setRetry(target.q)
                    } else {
                        // q then completes with whatever payload completes with.
                        target.q.setFuture(payload)
                    }
                }
            }

            else -> {
                // Any kind other than 0 expects an AppPreferencesStore target and a
                // ProductsBundleEntity payload; other types throw ClassCastException.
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
