/*
 * Checks that AboutUsPresenter turns a product link into a PRODUCT command. The presenter's
 * MarketingParamsUseCase wraps a proxied ServiceRepository, and the command's bundle must carry
 * the link with the repository's query appended.
 */
package com.dorbevan.clearvpn.android.presentation.about

import app.connection.MarketingParamsUseCase
import app.vpn.ServiceRepository
import io.reactivex.Single
import org.junit.Assert.assertEquals
import org.junit.Test
import android.app.Application
import org.junit.runner.RunWith
import org.robolectric.annotation.Config
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import java.lang.reflect.Proxy

/** About us: the product link goes out with the marketing parameters added, as the PRODUCT command. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AboutUsPresenterTest {

    @Test
    fun productLinkCarriesTheMarketingUrl() {
        // Only buildUtmLink answers, with a Single of its first argument followed by
        // ?utm_source=app; every other repository call returns null.
        val marketing = Proxy.newProxyInstance(ServiceRepository::class.java.classLoader, arrayOf(ServiceRepository::class.java)) { _, m, args ->
            if (m.name == "buildUtmLink") Single.just("${args[0]}?utm_source=app") else null
        } as ServiceRepository
        val presenter = AboutUsPresenter(MarketingParamsUseCase(marketing))
        presenter.disposables.add(presenter.openLinkUseCase.execute("https://example.org", ProductLinkAction(presenter)))
        // Polls up to 60 times, 50 ms apart, draining the main looper each round, which gives the
        // command about three seconds to arrive; once it is set, the remaining rounds do nothing.
        repeat(60) { if (presenter.commands.value == null) { Thread.sleep(50); ShadowLooper.idleMainLooper() } }
        val command = presenter.commands.value!!
        assertEquals(AboutUsFragment.Section.PRODUCT, command.content)
        assertEquals("https://example.org?utm_source=app", command.bundle?.getString("actionUrl"))
    }
}
