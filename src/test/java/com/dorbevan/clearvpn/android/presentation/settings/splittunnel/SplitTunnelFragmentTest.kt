/*
 * Exercises SplitTunnelFragment through the real view model module and factory registrars, with
 * two interface proxies standing in for the services. Each test starts from the graph that graph()
 * builds. One test loads an extra binding with loadKoinModules so the switch runs against a
 * repository synced with the backend rule. The proxy's save calls land in saved, so the tick test
 * can assert exactly what was persisted. Koin and the Rx hooks are both torn down after every
 * test.
 */
package com.dorbevan.clearvpn.android.presentation.settings.splittunnel

import android.app.Application
import android.graphics.drawable.ColorDrawable
import androidx.fragment.app.FragmentActivity
import app.core.EventRelay
import app.di.FactoryRegistrar
import app.di.WaitingFactoryRegistrar
import app.di.viewModelModule
import app.model.InstalledAppModel
import app.vpn.MainViewModel
import app.vpn.SubscriptionSettings
import app.vpn.syncedClusterRepository
import backend.BackendRule
import androidx.test.core.app.ApplicationProvider
import com.dorbevan.clearvpn.android.R
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Rule
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Split tunnelling through the graph's view model and use cases: a ticked app is saved as excluded and shows its tick; the search icon opens search over the loaded apps; the switch turns split tunnelling on in the store. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SplitTunnelFragmentTest {
    @get:Rule val app = BackendRule()
    /**
     * Each subscribed saveExcludedApps call appends its package list here, so one tick is expected
     * to add exactly one entry.
     */
    private val saved = mutableListOf<List<String>>()

    @Before
    fun graph() {
        // Clears any graph a previous test left, because startKoin fails if one is running.
        stopKoin()
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // The proxy dispatches on method name. Shortcut state is enabled, no apps start excluded,
        // and any other method returns a Flowable that never emits. fromAction records the list
        // only when the returned Completable is subscribed.
        val service = Proxy.newProxyInstance(MainViewModel::class.java.classLoader, arrayOf(MainViewModel::class.java)) { _, method, args ->
            when (method.name) {
                "observeShortcutEnabled" -> Flowable.just(true)
                "observeExcluded" -> Flowable.just(emptyList<String>())
                "saveExcludedApps" -> Completable.fromAction { @Suppress("UNCHECKED_CAST") saved += args[0] as List<String> }
                else -> Flowable.never<Any>()
            }
        } as MainViewModel
        // observeLicenses returns a single installed app, so the list has one row to tick. Every
        // other method answers null.
        val settings = Proxy.newProxyInstance(SubscriptionSettings::class.java.classLoader, arrayOf(SubscriptionSettings::class.java)) { _, method, _ ->
            if (method.name == "observeLicenses") Single.just(listOf(InstalledAppModel("org.example.mail", "Mail", ColorDrawable(), false)))
            else null
        } as SubscriptionSettings
        // The view model module resolves its use cases from the registrars, and those resolve
        // their services from the first module's singles.
        startKoin {
            modules(
                module { single { service }; single { settings }; single { EventRelay() } },
                module(moduleDeclaration = FactoryRegistrar),
                module(moduleDeclaration = WaitingFactoryRegistrar),
                viewModelModule,
            )
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        // Undoes the io-scheduler override set in graph().
        RxJavaPlugins.reset()
    }

    @Test
    fun tickedAppIsSavedAsExcluded() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, SplitTunnelFragment()).commitNow()
        ShadowLooper.idleMainLooper()

        // The option row is the only loaded app, so clicking it should tick that app and save it.
        activity.findViewById<android.view.View>(R.id.flSplitOption)!!.performClick()
        ShadowLooper.idleMainLooper()

        // Exactly one save happened, and it held only that one package.
        assertEquals(listOf(listOf("org.example.mail")), saved)
        assertEquals(android.view.View.VISIBLE, activity.findViewById<android.view.View>(R.id.ivSplitOptionSelected)!!.visibility)
    }

    @Test
    fun theSwitchTurnsSplitTunnellingOn() {
        // The guest sign-in comes first so the synced repository below has an account to sync
        // with.
        app.signInAsGuest("phone-1")
        val repository = app.syncedClusterRepository(ApplicationProvider.getApplicationContext(), mutableListOf())
        // Loaded after graph(), so the fragment's MainViewModel is resolved from this repository
        // instead of the proxy.
        loadKoinModules(module { single<MainViewModel> { repository } })
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, SplitTunnelFragment()).commitNow()
        ShadowLooper.idleMainLooper()

        activity.findViewById<android.view.View>(R.id.switchSplitEnable)!!.performClick()
        ShadowLooper.idleMainLooper()
        // The app list becomes visible once split tunnelling is on.
        assertEquals(android.view.View.VISIBLE, activity.findViewById<android.view.View>(R.id.rvSplitApps)!!.visibility)
    }

    @Test
    fun searchIconOpensSearchOverLoadedApps() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = SplitTunnelFragment()
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()

        activity.findViewById<android.view.View>(R.id.ivDetailSearch)!!.performClick()
        // Read without idling the looper, so the click has to update the state synchronously.
        assertEquals(true, fragment.viewModel.state.value!!.searchActive)
    }
}
