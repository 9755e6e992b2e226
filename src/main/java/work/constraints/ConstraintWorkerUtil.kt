/*
 * Holds a prefixed log tag and helpers that complete a worker's settable future with a failure or
 * retry result.
 */
package work.constraints

import androidx.work.ListenableWorker
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.Logger

@JvmField
val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")

/**
 * Returns false if the future was already completed.
 */
fun setFailed(future: SettableFuture<ListenableWorker.Result>): Boolean = future.set(ListenableWorker.Result.failure())

fun setRetry(future: SettableFuture<ListenableWorker.Result>): Boolean = future.set(ListenableWorker.Result.retry())
