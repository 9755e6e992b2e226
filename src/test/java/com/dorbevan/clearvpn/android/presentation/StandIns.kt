/*
 * Reflection helpers for the presentation tests. standIn and fake build JDK dynamic proxies of an
 * interface that return a per-name answer, or else a default chosen by return type. standIn's
 * defaults keep streams silent, while fake's describe a connected, idle device.
 * idleDeepLinkViewModel and connectedBilling wire real app classes over these proxies, so the
 * tests run app logic with no network or store behind it.
 */
package com.dorbevan.clearvpn.android.presentation

import io.reactivex.Completable
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.Observable
import io.reactivex.Single
import java.lang.reflect.Proxy
import app.connection.*

/**
 * An interface whose members give what answer returns, else stay idle: streams that never emit,
 * an empty Maybe, false, 0 or "".
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified T : Any> standIn(noinline answer: (String, Array<Any?>) -> Any? = { _, _ -> null }): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, args ->
        answer(m.name, args ?: emptyArray()) ?: when (m.returnType) {
            // Return types are matched exactly, so a member returning any type not listed here
            // gets null. An answer of null also falls through to these defaults, so answer cannot
            // make a member return null.
            Flowable::class.java -> Flowable.never<Any>()
            Observable::class.java -> Observable.never<Any>()
            Single::class.java -> Single.never<Any>()
            // Unlike the other streams, an empty Maybe completes at once.
            Maybe::class.java -> Maybe.empty<Any>()
            Completable::class.java -> Completable.never()
            // Only the primitive boolean matches here, just as only the primitive int matches on
            // the next line.
            java.lang.Boolean.TYPE -> false
            Integer.TYPE -> 0
            String::class.java -> ""
            else -> null
        }
    } as T

/**
 * MainActivity's DeepLinkViewModel for the launch tests: the real use cases over idle stores, the
 * app's link resolver, relay and network status.
 */
fun idleDeepLinkViewModel(links: app.api.ApiClient, relay: app.core.EventRelay, network: app.connection.NetworkStatusHolder): DeepLinkViewModel {
    // One proxy per service, shared by every use case below, so all of them see the same idle
    // answers.
    val accounts = standIn<app.vpn.BillingApi>()
    val profiles = standIn<app.vpn.SubscriptionSettings>()
    val marketing = standIn<app.vpn.ServiceRepository>()
    val shortcuts = standIn<app.vpn.MainViewModel>()
    val billing = standIn<app.vpn.BillingBackend>()
    // The proxy type for LocationServiceUseCase is inferred from its parameter; the arguments
    // follow the order of DeepLinkViewModel's constructor.
    return DeepLinkViewModel(BillingHolder(billing), LocationServiceUseCase(standIn()), DeepLinkUseCase(links),
            ShortcutRefreshAction(accounts, shortcuts), PurchaseFlow2(billing, profiles), SubscriptionStateUseCase(marketing, profiles),
            AccountUpdateAction(accounts), ShortcutRefreshFlow(shortcuts), PingNodesUseCase(shortcuts), BillingMapAction(billing),
            ProfileFetchUseCase(profiles, shortcuts), AccountParamsAction(accounts), AccountStreamUseCase(accounts),
            ProtocolRouteAction(accounts, marketing), CheckoutUseCase(accounts, profiles, links, marketing), AccountRefreshUseCase(accounts),
            AccountHolder(accounts), MarketingFlowUseCase(marketing, profiles), PlansUseCase(marketing), AccountRemoveUseCase(accounts, shortcuts),
            ShortcutByIdUseCase(shortcuts), ShortcutServiceHolder(shortcuts), ShortcutFlagValue(shortcuts), AccountSignOutUseCase(accounts),
            AccountResetUseCase(accounts), AccountSignOutUseCase3(accounts, shortcuts), AccountServiceHolder(accounts),
            ProfileSettingsValue(profiles), ShortcutStateUseCase2(shortcuts), network, ShortcutCompletionUseCase(shortcuts),
            app.api.DeepLinkDelegate(links), relay)
}

/**
 * An interface for the billing tests: members give what answer returns for their name, else a
 * connected network, the current time, 0, "", an empty list or Maybe, a Single that never answers.
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified T> fake(crossinline answer: (String) -> Any? = { null }): T =
    Proxy.newProxyInstance(T::class.java.classLoader, arrayOf(T::class.java)) { _, m, _ ->
        answer(m.name) ?: when (m.returnType) {
            // Only isConnected answers true; every other boolean member answers false.
            java.lang.Boolean.TYPE -> m.name == "isConnected"
            // Long members answer the current time in milliseconds.
            java.lang.Long.TYPE -> System.currentTimeMillis()
            java.lang.Integer.TYPE -> 0
            String::class.java -> ""
            // Matched exactly: only members declared to return List get the empty list.
            List::class.java -> emptyList<Any>()
            Maybe::class.java -> Maybe.empty<Any>()
            Single::class.java -> Single.never<Any>()
            else -> null
        }
    } as T

/**
 * The app's BillingService over the Play Billing stand-in (unpaid unless a test sets a purchase),
 * connected; the store holds a monthly subscription under [sku] at [priceMicros], or nothing without one.
 */
fun connectedBilling(context: android.content.Context, sku: String? = null, priceMicros: Long = 9_990_000L): app.vpn.BillingService {
    // Converts micros to dollars with two decimals in the US locale, so the default 9_990_000
    // becomes "$9.99" with a dot whatever the device locale.
    val price = "$" + String.format(java.util.Locale.US, "%.2f", priceMicros / 1e6)
    // Without a sku no product is built, so getProduct falls back to fake's empty Maybe.
    val product = sku?.let {
        // The JSON repeats the sku, the subscription type and the formatted price.
        val json = "{\"productId\":\"$it\",\"type\":\"subs\",\"price\":\"$price\"}"
        app.bundles.ProductEntity(it, "subs", priceMicros, price, "", "USD", null, json, "", "P1M", "", 0L, "", "", 0, "")
    }
    // close and then connectIfNeeded are called on the service before it is returned. The AppState
    // proxy gives the product only to getProduct.
    return app.vpn.BillingService(com.google.gson.Gson(), context,
        fake<app.prefs.AppState> { if (it == "getProduct" && product != null) Maybe.just(product) else null },
        fake<app.auth.ServiceApi>(), fake<app.auth.ServiceClient>(), fake<app.auth.NetworkProfiler>(), app.core.EventRelay(),
        app.work.WorkScheduler(context)).apply { close(); connectIfNeeded() }
}
