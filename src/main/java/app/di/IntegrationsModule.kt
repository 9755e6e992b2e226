/*
 * Builds a Koin module of analytics and integration singletons, most of them also bound to an
 * interface so that one instance serves both lookups.
 */
package app.di

import app.analytics.DatahubEventTracker
import app.analytics.EventTracker
import app.analytics.FirebaseTracker
import app.analytics.IdentityUpdater
import app.analytics.Logger2
import app.analytics.SdkTracker
import app.analytics.SentryAnalyticsLogger
import app.analytics.SessionCallback
import app.analytics.Tracker
import app.analytics.UserAnalytics
import com.appsflyer.api.PurchaseClient
import org.koin.core.module.Module
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The analytics services behind the analytics router, the attribution and purchase-validation
 * clients, the feature-toggle configuration and the shortcut service holder.
 */
val integrationsModule: Module = module {
    // bind adds the interface as a secondary type, so a lookup of UserAnalytics returns this same
    // FirebaseTracker.
    single { FirebaseTracker(get(), get()) } bind UserAnalytics::class
    // All ten constructor arguments are resolved by type when the tracker is first requested.
    single { DatahubEventTracker(get(), get(), get(), get(), get(), get(), get(), get(), get(), get()) } bind Tracker::class
    single(definition = AppsFlyerTrackerDefinition) bind EventTracker::class
    single(definition = RevenueTrackerDefinition()) bind SdkTracker::class
    single(definition = EmptyFactory) bind IdentityUpdater::class
    single { SentryAnalyticsLogger(get(), get()) } bind Logger2::class
    single(definition = AnalyticsRouterDefinition()) bind SessionCallback::class
    // AdManagerFactory and PurchaseClientDefinition have no bind, so only their own types find
    // them.
    single(definition = AdManagerFactory)
    single(definition = PurchaseClientDefinition)
    single(definition = ZcGatewayDefinition) bind PurchaseClient.SubscriptionPurchaseValidationResultListener::class
    // The only factory in this module, giving a new instance per lookup; deepLinkModule registers
    // the same definition.
    factory(definition = BillingFactoryDefinition)
}
