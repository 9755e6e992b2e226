/*
 * Runs SyncProfileWorker twice through the test WorkManager, over a proxy SubscriptionSettings
 * registered in Koin. The proxy records each updateAutoConnect flag and starts failing from the
 * second call, so the first run checks the forced flag and success, and the second checks the
 * failure path.
 */
package com.dorbevan.clearvpn.android.data.worker

import android.content.Context
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import app.vpn.SubscriptionSettings
import app.work.IsForcedSetter
import app.work.TestWorkManager
import app.work.TestWorkManager.finished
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

@RunWith(RobolectricTestRunner::class)
class SyncProfileWorkerTest {

    private val context = ApplicationProvider.getApplicationContext<Context>()

    @After
    fun end() {
        stopKoin()
        TestWorkManager.reset()
    }

    /** The forced flag reaches the profile update; an update error ends the work failed, not retried. */
    @Test
    fun profileSyncRunsThroughWorkManagerWithTheForcedFlag() {
        val calls = mutableListOf<Boolean>()
        // Every member returns a Completable here. The flag is appended before the size check, so
        // call one (size 1) completes and call two (size 2) errors.
        val profiles = Proxy.newProxyInstance(SubscriptionSettings::class.java.classLoader, arrayOf(SubscriptionSettings::class.java)) { _, m, args ->
            if (m.name == "updateAutoConnect") calls += args[0] as Boolean
            if (calls.size > 1) Completable.error(IllegalStateException()) else Completable.complete()
        } as SubscriptionSettings
        stopKoin()
        startKoin { modules(module { single { profiles } }) }
        TestWorkManager.online(context)
        TestWorkManager.install(context)
        val scheduler = WorkScheduler(context)

        scheduler.enqueueWork("KEY_SYNC_PROFILE", SyncProfileWorker::class.java, configure = IsForcedSetter(true))
        assertEquals(WorkInfo.State.SUCCEEDED, scheduler.finished("KEY_SYNC_PROFILE"))
        // Without IsForcedSetter the flag arrives as false, as the last assertion shows.
        scheduler.enqueueWork("KEY_SYNC_PROFILE", SyncProfileWorker::class.java)
        assertEquals(WorkInfo.State.FAILED, scheduler.finished("KEY_SYNC_PROFILE"))
        // true comes from the forced run, then false from the second run.
        assertEquals(listOf(true, false), calls)
    }
}
