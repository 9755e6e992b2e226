/*
 * Checks that the support screen's ticket entry starts the request list activity with tags taken
 * from the current connection. The Koin graph combines name-answering proxies with the real
 * ProfileFetchUseCase, MarketingParamsUseCase and PurchaseFlow factories and the supportViewModel
 * module. Io work is moved onto the calling thread, and both Koin and RxJavaPlugins are reset
 * after each test.
 */
package com.dorbevan.clearvpn.android.presentation.settings.support

import android.app.Application
import androidx.fragment.app.FragmentActivity
import app.connection.MarketingParamsUseCase
import app.connection.ProfileFetchUseCase
import app.connection.PurchaseFlow
import app.core.EventRelay
import app.di.supportViewModel
import app.vpn.BillingBackend
import app.vpn.MainViewModel
import app.vpn.ServiceRepository
import app.vpn.ShortcutConnectionShort
import app.vpn.SubscriptionSettings
import com.dorbevan.clearvpn.android.R
import io.reactivex.Maybe
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.startKoin
import org.koin.core.context.stopKoin
import org.koin.dsl.module
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import zendesk.support.requestlist.RequestListActivity

/** The ticket entry opens the Zendesk request list (stand-in) tagged with the connection's slugs. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class SupportFragmentTest {

    /**
     * Builds a proxy of interface T whose every method returns answer(name), ignoring the
     * arguments. Methods the lambda does not match return null.
     */
    private inline fun <reified T> stub(crossinline answer: (String) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ -> answer(m.name) } as T

    @Before
    fun graph() {
        stopKoin()
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // The fourth field, "berlin", is the value that shows up in the expected tag.
        val shortcut = ShortcutConnectionShort("g1", "de", "s1", "berlin", "n1", "10.0.0.1", 443, "")
        startKoin {
            modules(
                module {
                    // Only getCurrentShortcut is answered, so the connection the view model reads
                    // is the shortcut above.
                    single { stub<MainViewModel> { if (it == "getCurrentShortcut") shortcut else null } }
                    // observeServerEvents completes with no value, so no server event reaches the
                    // view model.
                    single { stub<SubscriptionSettings> { if (it == "observeServerEvents") Maybe.empty<Any>() else null } }
                    single { stub<ServiceRepository> { null } }
                    single { stub<BillingBackend> { null } }
                    single { EventRelay() }
                    // Factories build a new use case per request, resolving their arguments from
                    // the singles above.
                    factory { ProfileFetchUseCase(get(), get()) }
                    factory { MarketingParamsUseCase(get()) }
                    factory { PurchaseFlow(get(), get()) }
                },
                supportViewModel,
            )
        }
    }

    @After
    fun tearDown() {
        stopKoin()
        RxJavaPlugins.reset()
    }

    @Test
    fun ticketOpensTheRequestListWithTags() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        activity.supportFragmentManager.beginTransaction()
            .add(android.R.id.content, SupportFragment()).commitNow()

        activity.findViewById<android.view.View>(R.id.clSupportTicket)!!.performClick()
        // Idling lets main-looper work posted by the click run before the started activity is
        // read.
        ShadowLooper.idleMainLooper()

        val started = shadowOf(activity).nextStartedActivity
        assertEquals(RequestListActivity::class.java.name, started.component?.className)
        // The first tag joins a fixed key and the shortcut's "berlin" field with "->".
        assertEquals("connected-shortcut-slug->berlin", started.getStringArrayListExtra("tags")?.first())
    }
}
