/*
 * Gives RxAndroid's main-thread scheduler.
 */
package schedulers

import io.reactivex.Scheduler
import io.reactivex.android.schedulers.AndroidSchedulers

/**
 * The scheduler that results are delivered on: Android's main thread.
 */
object MainScheduler {
    /**
     * Each call asks AndroidSchedulers for it again.
     */
    fun get(): Scheduler = AndroidSchedulers.mainThread()
}
