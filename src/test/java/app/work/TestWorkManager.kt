/*
 * Installs a WorkManagerImpl as the process-wide delegate that WorkManager's getInstance returns,
 * using the caller's worker executor. It first clears the static constraint trackers, so each
 * install starts fresh. online gives the active network the capabilities that network checks look
 * for. finished polls a unique work's state while idling the main looper. install must come before
 * any work is enqueued, and reset belongs after each test.
 */
package app.work

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.constraints.trackers.Trackers
import androidx.work.impl.utils.SynchronousExecutor
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import java.util.concurrent.Executor
import java.util.concurrent.Executors
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

/**
 * What the manifest's startup provider does on a device (Robolectric runs no providers): a
 * WorkManager whose bookkeeping runs on the calling thread and whose workers run on [workers].
 */
object TestWorkManager {

    fun install(context: Context, workers: Executor = SynchronousExecutor()): WorkManagerImpl {
        resetTrackers()
        // Bookkeeping runs where the workers run: on the calling thread with synchronous workers,
        // else on its own background thread, as on a device (split between the two, WorkManager's
        // scheduler and serial executor take their locks in opposite orders and deadlock).
        val tasks: Executor = if (workers is SynchronousExecutor) workers
            else Executors.newSingleThreadExecutor { Thread(it, "test-work-tasks").apply { isDaemon = true } }
        val configuration = Configuration.Builder().setExecutor(workers).setTaskExecutor(tasks).build()
        // The final true selects WorkManager's test database, and setDelegate makes this instance
        // the one getInstance hands out.
        return WorkManagerImpl(context, configuration, WorkManagerTaskExecutor(tasks), true).also { WorkManagerImpl.setDelegate(it) }
    }

    /** For @After: the next test gets its own WorkManager and constraint trackers. */
    fun reset() {
        // Clearing the delegate lets the next install replace it.
        WorkManagerImpl.setDelegate(null)
        resetTrackers()
    }

    // WorkManager keeps its constraint trackers in a static: an earlier test's would watch that test's network.
    private fun resetTrackers() =
        Trackers::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)

    /** A validated network for the app and WorkManager's network constraint. */
    fun online(context: Context) {
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        // Besides VALIDATED, INTERNET and a Wi-Fi transport are added, so a check on any of the
        // three sees a usable network.
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_INTERNET)
        shadowOf(capabilities).addTransportType(NetworkCapabilities.TRANSPORT_WIFI)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
    }

    /** Waits (idling the main looper) until the unique work [name] has finished. */
    fun WorkScheduler.finished(name: String): WorkInfo.State {
        repeat(200) {
            shadowOf(Looper.getMainLooper()).idle()
            // singleOrNull gives null when no work or several works carry the name, and the loop
            // keeps waiting.
            val state = workManager.getWorkInfosForUniqueWork(name).get().singleOrNull()?.state
            // isFinished is true for SUCCEEDED, FAILED and CANCELLED, so the caller must check
            // which one came back. The 200 rounds of 20 ms allow about four seconds.
            if (state?.isFinished == true) return state
            Thread.sleep(20)
        }
        throw AssertionError("$name did not finish")
    }
}
