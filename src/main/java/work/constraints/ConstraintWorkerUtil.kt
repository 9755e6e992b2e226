package work.constraints

import androidx.work.ListenableWorker as c_2
import androidx.work.impl.utils.futures.SettableFuture
import androidx.work.Logger

@JvmField
val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")

/**
 * Returns the result of set, so false means the future was already complete and keeps its earlier
 * value.
 */
fun setFailed(future: SettableFuture<c_2.Result>): Boolean = future.set(c_2.Result.failure())

fun setRetry(future: SettableFuture<c_2.Result>): Boolean = future.set(c_2.Result.retry())
