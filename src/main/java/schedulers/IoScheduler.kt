/*
 * Gives RxJava's shared IO scheduler.
 */
package schedulers

import io.reactivex.Scheduler
import io.reactivex.schedulers.Schedulers

/**
 * The scheduler that use cases and presenters subscribe their work on.
 */
object IoScheduler {
    /**
     * Read through a getter, so any RxJava scheduler hook is applied on each read.
     */
    val scheduler: Scheduler
        get() = Schedulers.io()
}
