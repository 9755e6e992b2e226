/*
 * Tests DebugModePresenter.changeAppMode with every collaborator built by a local reflection-proxy
 * helper that answers calls by method name. ServiceRepository reports an app mode with the DEV
 * environment and records whatever switchAppMode receives. The other interfaces return null,
 * except observeServerList, which gives an empty Maybe. After changeAppMode and a looper drain,
 * the recorded argument and the presenter's last command show that the new config reached
 * switchAppMode and that RELAUNCH followed.
 */
package com.dorbevan.clearvpn.android.presentation.settings.debug

import android.app.Application
import app.connection.AccountIdentityUseCase
import app.connection.AccountRemoveUseCase
import app.connection.AccountSignOutUseCase3
import app.connection.MarketingFlowUseCase
import app.connection.PromoFlow
import app.connection.ShortcutCompletionUseCase
import app.model.ApiConfig
import app.vpn.BillingApi
import app.vpn.MainViewModel
import app.vpn.ServiceRepository
import app.vpn.SubscriptionSettings
import com.dorbevan.clearvpn.android.data.cache.entity.AppModeEntity
import com.dorbevan.clearvpn.android.data.cache.entity.Env
import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Single
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.lang.reflect.Proxy
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper

/** Switching the API environment saves the new mode and asks for a relaunch. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DebugModePresenterTest {

    /**
     * Reified T lets one helper proxy any interface. `answer` gets the method name and the raw
     * arguments, which Proxy passes as null for methods without parameters. Its return value must
     * suit the called method's type or be null.
     */
    private inline fun <reified T> stub(crossinline answer: (String, Array<Any?>?) -> Any?): T =
        Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, a -> answer(m.name, a) } as T

    @After
    fun tearDown() = RxJavaPlugins.reset()

    @Test
    fun environmentSwitchIsSavedAndRelaunches() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // Collects each argument switchAppMode receives, in call order.
        val switched = mutableListOf<Any?>()
        val marketing = stub<ServiceRepository> { name, args ->
            when (name) {
                "getAppMode" -> Single.just(AppModeEntity(modeType = 1, envType = Env.DEV.valueType))
                "observeAppMode" -> Flowable.never<AppModeEntity>()
                "switchAppMode" -> Completable.fromAction { switched += args!![0] }
                else -> null
            }
        }
        val profiles = stub<SubscriptionSettings> { name, _ -> if (name == "observeServerList") Maybe.empty<Any>() else null }
        val billing = stub<BillingApi> { _, _ -> null }
        val shortcuts = stub<MainViewModel> { _, _ -> null }
        val presenter = DebugModePresenter(
            PromoFlow(marketing), MarketingFlowUseCase(marketing, profiles), AccountIdentityUseCase(billing, profiles),
            AccountRemoveUseCase(billing, shortcuts), AccountSignOutUseCase3(billing, shortcuts), ShortcutCompletionUseCase(shortcuts),
        )

        // Requests the PROD environment; the recorded argument must equal this same config.
        presenter.changeAppMode(ApiConfig.DevConfig(Env.PROD))
        ShadowLooper.idleMainLooper()

        // A single entry means the switch ran exactly once with the requested config.
        assertEquals(listOf(ApiConfig.DevConfig(Env.PROD)), switched)
        // RELAUNCH must be the command left once the switch has completed.
        assertEquals(DebugModeFragment.Event.RELAUNCH, presenter.commands.value?.content)
    }
}
