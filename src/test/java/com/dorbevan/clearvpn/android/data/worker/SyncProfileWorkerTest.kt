package com.dorbevan.clearvpn.android.data.worker

import android.content.Context
import android.net.ConnectivityManager
import android.net.NetworkCapabilities
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import androidx.work.Configuration
import androidx.work.WorkInfo
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.SynchronousExecutor
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import app.vpn.SubscriptionSettings
import app.work.IsForcedSetter
import app.work.WorkScheduler
import io.reactivex.Completable
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowNetworkCapabilities

@RunWith(RobolectricTestRunner::class)
class SyncProfileWorkerTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun end() = stopKoin()

    /** The forced flag reaches the profile update; an update error ends the work failed, not retried. */
    @Test
    fun profileSyncRunsThroughWorkManagerWithTheForcedFlag() {
        val calls = mutableListOf<Boolean>()
        val profiles = Proxy.newProxyInstance(SubscriptionSettings::class.java.classLoader, arrayOf(SubscriptionSettings::class.java)) { _, m, args ->
            if (m.name == "updateAutoConnect") calls += args[0] as Boolean
            if (calls.size > 1) Completable.error(IllegalStateException()) else Completable.complete()
        } as SubscriptionSettings
        stopKoin()
        startKoin { modules(module { single { profiles } }) }
        val connectivity = context.getSystemService(ConnectivityManager::class.java)!!
        val capabilities = ShadowNetworkCapabilities.newInstance()
        shadowOf(capabilities).addCapability(NetworkCapabilities.NET_CAPABILITY_VALIDATED)
        shadowOf(connectivity).setNetworkCapabilities(connectivity.activeNetwork, capabilities)
        val executor = SynchronousExecutor()
        val configuration = Configuration.Builder().setExecutor(executor).setTaskExecutor(executor).build()
        // WorkManager keeps its constraint trackers in a static: an earlier test's would watch that test's network.
        androidx.work.impl.constraints.trackers.Trackers::class.java.getDeclaredField("sInstance").apply { isAccessible = true }.set(null, null)
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, configuration, WorkManagerTaskExecutor(executor), true))
        val scheduler = WorkScheduler(context)

        scheduler.enqueueWork("KEY_SYNC_PROFILE", SyncProfileWorker::class.java, configure = IsForcedSetter(true))
        assertEquals(WorkInfo.State.SUCCEEDED, stateOf(scheduler))
        scheduler.enqueueWork("KEY_SYNC_PROFILE", SyncProfileWorker::class.java)
        assertEquals(WorkInfo.State.FAILED, stateOf(scheduler))
        assertEquals(listOf(true, false), calls)
    }

    private fun stateOf(scheduler: WorkScheduler): WorkInfo.State {
        repeat(100) {
            shadowOf(Looper.getMainLooper()).idle()
            val state = scheduler.workManager.getWorkInfosForUniqueWork("KEY_SYNC_PROFILE").get().single().state
            if (state.isFinished) return state
            Thread.sleep(20)
        }
        throw AssertionError("timed out")
    }
}
