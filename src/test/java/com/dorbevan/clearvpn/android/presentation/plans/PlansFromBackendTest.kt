package com.dorbevan.clearvpn.android.presentation.plans

import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.auth.AppClientGraph
import app.auth.BillingRepository
import app.auth.NetworkProfiler
import app.auth.ServiceClient
import app.connection.PurchasesUseCase
import app.core.EventRelay
import app.prefs.AppPreferencesStore
import app.vpn.BillingService
import app.work.WorkScheduler
import androidx.work.Configuration
import androidx.work.impl.WorkManagerImpl
import androidx.work.impl.utils.taskexecutor.WorkManagerTaskExecutor
import backend.BackendServer
import com.android.billingclient.api.BillingClient
import com.dorbevan.clearvpn.android.data.cache.AppDatabase
import com.dorbevan.clearvpn.android.presentation.stub
import com.google.gson.Gson
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.lang.reflect.Proxy

/** Paywall against the backend replacement: the plans are the products the server serves, priced by the billing stand-in. */
@RunWith(RobolectricTestRunner::class)
class PlansFromBackendTest {
    private val server = BackendServer(0).also { System.setProperty("backend.port", it.port().toString()) }
    private val app = AppClientGraph()

    @After
    fun close() {
        BillingClient.resetTestState()
        app.channel.shutdownNow()
        server.close()
        System.clearProperty("backend.port")
        org.koin.core.context.GlobalContext.stopKoin()
        WorkManagerImpl.setDelegate(null)
    }

    @Test
    fun paywallListsTheServersProductsWithStorePrices() {
        app.signInAsGuest("phone-1")
        BillingClient.setTestPrice("vpn.subscription.monthly", "subs", "€8.49", 8_490_000L, "EUR", "P1M")
        val context: Context = ApplicationProvider.getApplicationContext()
        // What the manifest's startup provider does on a device; the queued purchase sync is not run here
        val idle = java.util.concurrent.Executor { }
        WorkManagerImpl.setDelegate(WorkManagerImpl(context, Configuration.Builder().setExecutor(idle).build(), WorkManagerTaskExecutor(idle), true))
        val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
        val store = AppPreferencesStore(Gson(), db, context, context.getSharedPreferences("plain", 0),
            context.getSharedPreferences("encrypted", 0), context.getSharedPreferences("guest", 0))
        val online = Proxy.newProxyInstance(NetworkProfiler::class.java.classLoader, arrayOf(NetworkProfiler::class.java)) { _, _, _ -> true } as NetworkProfiler
        // close() builds the billing client and syncs the supported SKUs from the server
        val billing = BillingService(Gson(), context, store, BillingRepository(app.handler, app.api.stub), stub<ServiceClient>(), online,
            EventRelay(), WorkScheduler(context)).apply { close() }
        val viewModel = PlansViewModel(PurchasesUseCase(billing), stub(), stub(), stub(), stub(), stub(), stub(), stub(), stub(), stub(), EventRelay())
        repeat(100) { if (!billing.playStoreBillingClient.isReady) { Thread.sleep(50); ShadowLooper.idleMainLooper() } }
        viewModel.loadPlans()
        repeat(100) { if (viewModel.state.value?.plansState !is PlansViewModel.PlansState.PlansStateWithData) { Thread.sleep(50); ShadowLooper.idleMainLooper() } }
        val plans = (viewModel.state.value!!.plansState as PlansViewModel.PlansState.PlansStateWithData.Loaded).plans
        assertEquals(listOf("vpn.subscription.monthly" to "€8.49", "vpn.subscription.yearly" to "$59.99"), plans.map { it.sku to it.originalFormattedPrice })
    }
}
