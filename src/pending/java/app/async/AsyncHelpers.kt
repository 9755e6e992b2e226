/*
 * Groups static helpers with one instance method. The instance method a returns Q() of the na_2
 * held in ja_2.o. The helpers build a CPU-sized fixed thread pool, wrap a receiver in a returned
 * future by attaching a listener to it, and pass a name and a mode to f1.c_2 together with a
 * composed scope.
 */
package app.async

import java.util.concurrent.Executor
import java.util.concurrent.Executors
import kotlin.math.max
import kotlin.math.min
import analytics.ja_2
import analytics.na_2

class AsyncHelpers : b7.h2_2, com.bumptech.glide.manager.q_2 {
    override fun a(): Any? = (ja_2.o.get() as na_2).Q()

    companion object {
        @JvmStatic
        fun createExecutor(useMainLooper: Boolean): Executor {
            val threadFactory = v2.c_2(useMainLooper)
            val processors = Runtime.getRuntime().availableProcessors()
            // The thread count is held between 2 and 4. For example, 8 cores give min(7, 4) = 4, 2
            // cores give max(2, 1) = 2, and 1 core gives 2.
            val threadCount = max(2, min(processors - 1, 4))
            return Executors.newFixedThreadPool(threadCount, threadFactory)
        }

        @JvmStatic
        fun <T> gq.p0_2<T>.asListenableFuture(): e9.c_2<T> {
            val resolver = v.b_2<T>()
            val future = v.d_2(resolver)
            resolver.b = future
            resolver.a = y1.a_2::class.java

            // Exceptions during setup, including a failed cast to gq.z1_2, are passed to the
            // future instead of thrown, so the caller always gets a future back.
            try {
                val listener = y1.b_2(resolver, this@asListenableFuture)
                (this@asListenableFuture as gq.z1_2).g0(listener)
                resolver.a = "Deferred.asListenableFuture"
            } catch (e: Exception) {
                future.a(e)
            }

            return future
        }

        // Preferences store whose scope runs on the IO dispatcher.
        @JvmStatic
        fun createDataStore(name: String, mode: e1.b_2<*>?): pn.b_2<*, *> {
            val owner = f1.a_2.n
            val produceFile = gq.y0_2.a
            val producer = nq.b_2.p
            val scope = producer + b7.p1.b()
            // produceFile is not passed on; only the name, the mode, the owner and the wrapped
            // scope reach f1.c_2.
            return f1.c_2(name, mode, owner, gq.j0_2.a(scope))
        }
    }
}
