package work.constraints

import androidx.work.ListenableWorker as c_2
import futures.SettableFuture
import logging.Logger

@JvmField
val TAG: String = Logger.tagWithPrefix("ConstraintTrkngWrkr")

/**
 * Returns the result of set, so false means the future was already complete and keeps its earlier
 * value.
 */
fun setFailed(future: SettableFuture<c_2.a_2>): Boolean = future.set(c_2.a_2.a_3())

fun setRetry(future: SettableFuture<c_2.a_2>): Boolean = future.set(c_2.a_2.b_2())
