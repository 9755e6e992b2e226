/*
 * Runs before the app's own start: it clears any Koin context, names the default process and
 * installs WorkManager with one daemon worker thread. All of this happens before super.onCreate,
 * so the app's start finds that WorkManager.
 */
package com.dorbevan.clearvpn.android

import app.work.TestWorkManager
import java.util.concurrent.Executors
import org.koin.core.context.stopKoin

/**
 * The app as Robolectric hosts it (robolectric.properties): first what the manifest's start-up
 * provider does on a device before the Application starts (Robolectric runs no providers), a
 * WorkManager whose workers run on a background thread; then the app's own start.
 */
class TestProVpnApplication : ProVpnApplication() {
    override fun onCreate() {
        stopKoin() // a fresh process: nothing of an earlier test's graph stays
        // The default process, as on a device: with play-services-basement's meta-data in the manifest
        // Robolectric leaves it null, and WorkManager's GreedyScheduler then ignores all work.
        applicationInfo.processName = packageName
        // The daemon thread never keeps the JVM alive. With a non-synchronous executor,
        // TestWorkManager also gives bookkeeping its own thread.
        TestWorkManager.install(this, Executors.newSingleThreadExecutor { Thread(it, "test-workers").apply { isDaemon = true } })
        super.onCreate()
    }
}
