/*
 * Declares two Koin modules of singletons, each created on first request. repositoryModule
 * registers four definitions and an inline ConnectionNotifier. waitingRepositoryModule registers
 * two definitions that can also be looked up under an extra type.
 */
package app.di

import app.vpn.BillingApi
import app.vpn.ConnectionNotifier
import app.vpn.MainViewModel
import app.vpn.ReconnectWatcher
import org.koin.dsl.bind
import org.koin.dsl.module

/**
 * The singletons of pendingHttpModule / pendingVpnModule whose classes are in the build; OpenVPNService takes the
 * ConnectionNotifier.
 */
val repositoryModule = module {
    single(definition = ResultLiveDataDefinition)
    single(definition = ErrorLiveDataDefinition)
    single(definition = TrafficStatsFactory)
    single(definition = GeocoderProviderDefinition)
    // The third argument is requested explicitly as ReconnectWatcher; the first two take their
    // types from the constructor's parameters.
    single { ConnectionNotifier(get(), get(), get<ReconnectWatcher>()) }
}

/**
 * Requests for MainViewModel resolve to the ClusterRepository singleton and requests for BillingApi
 * to the AccountRepository one. Both take NetworkProfiler (AndroidNetworkStatus).
 */
val waitingRepositoryModule = module {
    // bind adds MainViewModel as a secondary type, so get<MainViewModel>() returns this same
    // singleton instance.
    single(definition = MainServiceDefinition) bind MainViewModel::class
    single(definition = PrettyGsonRepositoryDefinition) bind BillingApi::class
}
