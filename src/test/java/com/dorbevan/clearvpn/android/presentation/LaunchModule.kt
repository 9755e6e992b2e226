/*
 * Builds a Koin module for the launch and permission screens around three proxy services defined
 * in the function. The start and permission view models each get their own DeepLinkLauncher, both
 * over the given link resolver and the same profile proxy. The main activity's DeepLinkViewModel
 * comes from idleDeepLinkViewModel, with its inputs resolved from Koin.
 */
package com.dorbevan.clearvpn.android.presentation

import app.api.ApiClient
import app.bundles.ProfileEntity
import app.connection.CheckDeepLinkUseCase
import app.connection.CheckoutUseCase
import app.connection.DeepLinkHolder
import app.connection.DeepLinkLauncher
import app.connection.ProfileToggleUseCase
import app.connection.ShortcutStoreHolder
import app.vpn.BillingApi
import app.vpn.ServiceRepository
import app.vpn.SubscriptionSettings
import com.dorbevan.clearvpn.android.presentation.permission.PermissionViewModel
import com.dorbevan.clearvpn.android.presentation.start.StartViewModel
import io.reactivex.Maybe
import io.reactivex.Single
import java.lang.reflect.Proxy
import org.koin.androidx.viewmodel.dsl.viewModel
import org.koin.dsl.module

/**
 * The launch screen's ViewModel (until app/di registers it) over the real CheckoutUseCase and
 * DeepLinkLauncher; the account store answers signed in or out (null: never answers), the
 * stored profile is present, every other flag is false. The permission screen's ViewModel takes
 * the same stores, with the app's own notification-prompt check. MainActivity's
 * DeepLinkViewModel stays idle (StandIns.kt).
 */
fun launchModule(signedIn: Boolean?, links: ApiClient = stub()) = module {
    // Ignores which member is called: every BillingApi call returns the same Single, so signedIn
    // stands for the account state on all of them.
    val accounts = Proxy.newProxyInstance(BillingApi::class.java.classLoader, arrayOf(BillingApi::class.java)) { _, _, _ ->
        if (signedIn == null) Single.never<Boolean>() else Single.just(signedIn)
    } as BillingApi
    // observeServerEvents yields a stub profile, and every other member answers false.
    val profiles = Proxy.newProxyInstance(SubscriptionSettings::class.java.classLoader, arrayOf(SubscriptionSettings::class.java)) { _, m, _ ->
        if (m.name == "observeServerEvents") Maybe.just(stub<ProfileEntity>()) else false
    } as SubscriptionSettings
    // Every member answers false.
    val marketing = Proxy.newProxyInstance(ServiceRepository::class.java.classLoader, arrayOf(ServiceRepository::class.java)) { _, _, _ -> false } as ServiceRepository
    viewModel {
        StartViewModel(CheckoutUseCase(accounts, profiles, links, marketing),
            DeepLinkLauncher(CheckDeepLinkUseCase(links), DeepLinkHolder(links), ProfileToggleUseCase(profiles), ShortcutStoreHolder(stub())))
    }
    // The three get calls resolve the link resolver, the event relay and the network status from
    // the graph this module joins.
    viewModel { idleDeepLinkViewModel(get(), get(), get()) }
    viewModel {
        // Unlike the start screen, the last CheckoutUseCase argument and the view model's second
        // argument come from Koin.
        PermissionViewModel(DeepLinkLauncher(CheckDeepLinkUseCase(links), DeepLinkHolder(links), ProfileToggleUseCase(profiles), ShortcutStoreHolder(stub())),
            CheckoutUseCase(accounts, profiles, links, get()), get())
    }
}
