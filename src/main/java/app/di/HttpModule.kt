/*
 * Registers the app's singletons with Koin across two modules: state relays and signals, HTTP and
 * gRPC clients, and speed-test components. It also provides a helper that builds an OkHttpClient
 * from a configuring lambda. Each definition pairs a primary type and an optional name qualifier
 * with a factory object defined elsewhere. Koin runs that factory the first time the type is
 * resolved and returns the same instance afterwards. Many definitions also add interface types
 * with bind or binds, so a lookup by interface reaches the same object as a lookup by the concrete
 * class.
 */
package app.di

import app.api.ApiClient
import app.api.DeepLinkRouter as ApiDelegate
import app.api.DeepLinkRegistry2 as ApiService
import app.auth.AccountApi
import app.auth.AccountApiClient
import app.auth.ActionsApi
import app.auth.ShortcutsFetcher as ApiSession
import app.auth.AppsServiceClient
import app.auth.AuthInterceptor
import app.auth.CachedRequestExecutor
import app.auth.CompletableCalls
import app.auth.GrpcAnalyticsInterceptor
import app.auth.IpInfoRepository
import app.auth.IpInfoSource
import app.auth.RemoteCallHandler
import app.auth.ResponseFetcher
import app.auth.ServiceApi
import app.auth.BillingRepository as ServiceApiRepository
import app.auth.ServiceClient
import app.auth.AccountRepository as ServiceClientRepository
import app.auth.TrafficStatsExecutor
import app.billing.AppsServiceGrpc
import app.core.ActionStore
import app.core.DeepLinkRelay
import app.core.LoadingState
import app.core.NavigationRelay
import app.core.NetworkStatusState
import app.core.RefreshSignals
import app.core.ResetSignals
import app.core.RetrySignals
import app.core.ScreenSignals
import app.core.StartupState
import app.core.TextRelay
import app.core.VpnStateProvider
import app.vpn.ImagePreloader
import app.vpn.TagsListener
import app.work.WorkScheduler
import com.google.gson.Gson
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import io.grpc.CallCredentials
import io.grpc.ClientInterceptor
import io.grpc.ManagedChannel
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.binds
import okhttp3.OkHttpClient
import okhttp3.logging.HttpLoggingInterceptor
import speedtest.NearestServerApi
import speedtest.SpeedTestFlows
import speedtest.SpeedTestRunner
import speedtest.SpeedtestCallbacks
import speedtest.SpeedtestResultStream

/**
 * Definitions here live in Koin's root scope, so each singleton lasts for the whole Koin
 * application rather than a child scope.
 */
val module = org.koin.dsl.module {
    // Every definition in this module uses this kind, so Koin keeps one instance per primary type
    // and qualifier instead of building a new one for each lookup.
    val singleton = Kind.Singleton
    // Koin's root scope qualifier: ScopeRegistry's "_" (internal to Koin 3.1.6).
    val rootScope = named("_")

    // Each registration follows the same steps: build the definition, hand it to createSingle,
    // and, when the module is created at start, add it to the eager instances. Keep that order so
    // the definition exists before anything else refers to it.
    val bean1 = SupportListCallback.createSingle(BeanDefinition(rootScope, NavigationRelay::class, null, NavigationRelayDefinition, singleton, emptyList()),this)
    // The module is created with the default createdAtStart of false, so this definition is built
    // lazily on first resolution; the check makes it eager only if that flag is turned on.
    if (this.createdAtStart) this.eagerInstances.add(bean1)

    val bean2 = SupportListCallback.createSingle(BeanDefinition(rootScope, ResetSignals::class, null, ClockFactory, singleton, emptyList()),this)
    if (this.createdAtStart) this.eagerInstances.add(bean2)

    val bean3 = SupportListCallback.createSingle(BeanDefinition(rootScope, ScreenSignals::class, null, PlainSingleDefinition, singleton, emptyList()),this)
    if (this.createdAtStart) this.eagerInstances.add(bean3)

    val bean4 = SupportListCallback.createSingle(BeanDefinition(rootScope, LoadingState::class, null, LoadingStateDefinition, singleton, emptyList()),this)
    if (this.createdAtStart) this.eagerInstances.add(bean4)

    val bean6 = SupportListCallback.createSingle(BeanDefinition(rootScope, DeepLinkRelay::class, null, SingleFeatureDefinition, singleton, emptyList()),this)
    if (this.createdAtStart) this.eagerInstances.add(bean6)

    val bean7 = SupportListCallback.createSingle(BeanDefinition(rootScope, RetrySignals::class, null, AnalyticsFactory, singleton, emptyList()),this)
    if (this.createdAtStart) this.eagerInstances.add(bean7)

    val bean8 = SupportListCallback.createSingle(BeanDefinition(rootScope, RefreshSignals::class, null, DispatcherFactory, singleton, emptyList()),this)
    if (this.createdAtStart) this.eagerInstances.add(bean8)

    val bean9 = SupportListCallback.createSingle(BeanDefinition(rootScope, StartupState::class, null, StartupStateDefinition, singleton, emptyList()),this)
    if (this.createdAtStart) this.eagerInstances.add(bean9)

    val bean10 = SupportListCallback.createSingle(BeanDefinition(rootScope, ActionStore::class, null, ActionStoreDefinition, singleton, emptyList()),this)
    if (this.createdAtStart) this.eagerInstances.add(bean10)

    val bean13 = SupportListCallback.createSingle(BeanDefinition(rootScope, TextRelay::class, null, TextRelayDefinition, singleton, emptyList()),this)
    if (this.createdAtStart) this.eagerInstances.add(bean13)

    val bean14 = SupportListCallback.createSingle(BeanDefinition(rootScope, NetworkStatusState::class, null, NetworkStatusStateDefinition, singleton, emptyList()),this)
    if (this.createdAtStart) this.eagerInstances.add(bean14)

    val bean15 = SupportListCallback.createSingle(BeanDefinition(rootScope, VpnStateProvider::class, null, EmptySingleDefinition, singleton, emptyList()),this)
    if (this.createdAtStart) this.eagerInstances.add(bean15)

    val bean16 = SupportListCallback.createSingle(BeanDefinition(rootScope, ApiService::class, null, EmptySingleWrapperDefinition, singleton, emptyList()),this)
    if (this.createdAtStart) this.eagerInstances.add(bean16)

    val bean18 = SupportListCallback.createSingle(BeanDefinition(rootScope, WorkScheduler::class, null, WorkSchedulerDefinition, singleton, emptyList()),this)
    if (this.createdAtStart) this.eagerInstances.add(bean18)

    val bean20 = SupportListCallback.createSingle(BeanDefinition(rootScope, TrafficStatsExecutor::class, null, SingleExecutorDefinition, singleton, emptyList()),this)
    if (this.createdAtStart) this.eagerInstances.add(bean20)

    val bean29 = SupportListCallback.createSingle(BeanDefinition(rootScope, ImagePreloader::class, null, PreferencesFactory, singleton, emptyList()),this)
    if (this.createdAtStart) this.eagerInstances.add(bean29)
    // Adds TagsListener as a secondary type, so resolving TagsListener returns this same
    // ImagePreloader object rather than a second instance.
    Pair(this, bean29).bind(TagsListener::class)

    val bean40 = SupportListCallback.createSingle(BeanDefinition(rootScope, HttpLoggingInterceptor::class, null, LoggingInterceptorDefinition2, singleton, emptyList()),this)
    if (this.createdAtStart) this.eagerInstances.add(bean40)

    val bean43 = SupportListCallback.createSingle(BeanDefinition(rootScope, GrpcAnalyticsInterceptor::class, null, GrpcAnalyticsInterceptorDefinition, singleton, emptyList()),this)
    if (this.createdAtStart) this.eagerInstances.add(bean43)
    // ClientInterceptor lookups resolve to this GrpcAnalyticsInterceptor, so a second unqualified
    // ClientInterceptor definition would clash with this mapping.
    Pair(this, bean43).bind(ClientInterceptor::class)

    // Three OkHttpClient singletons exist across the two modules. This name and the one below tell
    // two of them apart, and an unqualified OkHttpClient lookup reaches the one in
    // appStateHttpModule.
    val qualifier1 = named("okhttp_client_speed_test")
    val bean44 = SupportListCallback.createSingle(BeanDefinition(rootScope, OkHttpClient::class, qualifier1, LoggingInterceptorDefinition, singleton, emptyList()),this)
    if (this.createdAtStart) this.eagerInstances.add(bean44)

    // The qualifier string must match the injection site exactly. With a typo, Koin fails at
    // resolution instead of falling back to the unqualified client.
    val qualifier2 = named("okhttp_client_speed_test_socket")
    val bean45 = SupportListCallback.createSingle(BeanDefinition(rootScope, OkHttpClient::class, qualifier2, LoggingInterceptorFactory, singleton, emptyList()),this)
    if (this.createdAtStart) this.eagerInstances.add(bean45)

    val bean46 = SupportListCallback.createSingle(BeanDefinition(rootScope, NearestServerApi::class, null, SpeedTestApiDefinition, singleton, emptyList()),this)
    if (this.createdAtStart) this.eagerInstances.add(bean46)

    val bean47 = SupportListCallback.createSingle(BeanDefinition(rootScope, SpeedtestResultStream::class, null, SimpleServiceDefinition, singleton, emptyList()),this)
    if (this.createdAtStart) this.eagerInstances.add(bean47)
    // binds adds both interfaces at once, so SpeedTestFlows and SpeedtestCallbacks lookups return
    // this one SpeedtestResultStream and share its state.
    Pair(this, bean47).binds(arrayOf(SpeedTestFlows::class, SpeedtestCallbacks::class))

    // Kept apart from any unqualified Gson definition, so callers must ask for
    // named("gson_speed_test") to get this instance.
    val qualifier3 = named("gson_speed_test")
    val bean48 = SupportListCallback.createSingle(BeanDefinition(rootScope, Gson::class, qualifier3, RetrofitConverterDefinition, singleton, emptyList()),this)
    if (this.createdAtStart) this.eagerInstances.add(bean48)

    val bean49 = SupportListCallback.createSingle(BeanDefinition(rootScope, SpeedTestRunner::class, null, SpeedTestClientDefinition, singleton, emptyList()),this)
    if (this.createdAtStart) this.eagerInstances.add(bean49)
}

/**
 * The singletons of module that take AppState (or build on ones that do): the preferences store
 * cannot be opened under Robolectric until FirebaseApp starts (see ModuleList.kt), so they wait
 * in waitingModules.
 */
val appStateHttpModule = org.koin.dsl.module {
    // Repeated because each module lambda has its own locals; every definition below is also a
    // singleton.
    val singleton = Kind.Singleton
    // Must stay "_" so these singletons land in the same root scope as those in module, letting
    // definitions in either module resolve each other once both are loaded.
    val rootScope = named("_")

    val bean5 = SupportListCallback.createSingle(BeanDefinition(rootScope, RemoteCallHandler::class, null, SeventhServiceDefinition, singleton, emptyList()),this)
    if (this.createdAtStart) this.eagerInstances.add(bean5)

    val bean17 = SupportListCallback.createSingle(BeanDefinition(rootScope, ApiDelegate::class, null, ApiDelegateDefinition, singleton, emptyList()),this)
    if (this.createdAtStart) this.eagerInstances.add(bean17)
    // ApiClient becomes a second lookup type for the singleton imported here as ApiDelegate.
    Pair(this, bean17).bind(ApiClient::class)

    val bean19 = SupportListCallback.createSingle(BeanDefinition(rootScope, CachedRequestExecutor::class, null, CachedRequestExecutorDefinition, singleton, emptyList()),this)
    if (this.createdAtStart) this.eagerInstances.add(bean19)
    // Adds CallCredentials as a second type for the CachedRequestExecutor singleton, so both lookups share one
    // instance.
    Pair(this, bean19).bind(CallCredentials::class)

    // As a singleton, one ManagedChannel object is handed to every resolver, so shutting it down
    // affects all of them.
    val bean21 = SupportListCallback.createSingle(BeanDefinition(rootScope, ManagedChannel::class, null, ChannelHostBuilder, singleton, emptyList()),this)
    if (this.createdAtStart) this.eagerInstances.add(bean21)

    // Keyed by the nested stub class, so any other stub type would need a definition of its own.
    val bean22 = SupportListCallback.createSingle(BeanDefinition(rootScope, AppsServiceGrpc.AppsServiceStub::class, null, ChannelSingletonFactory, singleton, emptyList()),this)
    if (this.createdAtStart) this.eagerInstances.add(bean22)

    val bean23 = SupportListCallback.createSingle(BeanDefinition(rootScope, ApiSession::class, null, ApiSessionDefinition, singleton, emptyList()),this)
    if (this.createdAtStart) this.eagerInstances.add(bean23)
    // From here on, each client or repository also answers to an interface through bind. Resolving
    // the interface or the concrete class yields the same singleton, so replacing an
    // implementation means changing this definition, not adding a second one.
    Pair(this, bean23).bind(ResponseFetcher::class)

    val bean24 = SupportListCallback.createSingle(BeanDefinition(rootScope, AccountApiClient::class, null, AccountApiClientDefinition, singleton, emptyList()),this)
    if (this.createdAtStart) this.eagerInstances.add(bean24)
    Pair(this, bean24).bind(AccountApi::class)

    val bean25 = SupportListCallback.createSingle(BeanDefinition(rootScope, ServiceApiRepository::class, null, ServiceApiRepositoryDefinition, singleton, emptyList()),this)
    if (this.createdAtStart) this.eagerInstances.add(bean25)
    Pair(this, bean25).bind(ServiceApi::class)

    val bean26 = SupportListCallback.createSingle(BeanDefinition(rootScope, ServiceClientRepository::class, null, ServiceClientRepositoryDefinition, singleton, emptyList()),this)
    if (this.createdAtStart) this.eagerInstances.add(bean26)
    Pair(this, bean26).bind(ServiceClient::class)

    val bean27 = SupportListCallback.createSingle(BeanDefinition(rootScope, IpInfoRepository::class, null, SixthServiceDefinition, singleton, emptyList()),this)
    if (this.createdAtStart) this.eagerInstances.add(bean27)
    Pair(this, bean27).bind(IpInfoSource::class)

    val bean28 = SupportListCallback.createSingle(BeanDefinition(rootScope, AppsServiceClient::class, null, EighthServiceDefinition, singleton, emptyList()),this)
    if (this.createdAtStart) this.eagerInstances.add(bean28)
    Pair(this, bean28).bind(CompletableCalls::class)

    val bean39 = SupportListCallback.createSingle(BeanDefinition(rootScope, AuthInterceptor::class, null, CertificateSingleDefinition, singleton, emptyList()),this)
    if (this.createdAtStart) this.eagerInstances.add(bean39)

    // The unqualified OkHttpClient. The two speed-test clients in module are reachable only by
    // their names.
    val bean41 = SupportListCallback.createSingle(BeanDefinition(rootScope, OkHttpClient::class, null, OkHttpClientDefinition, singleton, emptyList()),this)
    if (this.createdAtStart) this.eagerInstances.add(bean41)

    val bean42 = SupportListCallback.createSingle(BeanDefinition(rootScope, ActionsApi::class, null, OkHttpApiDefinition, singleton, emptyList()),this)
    if (this.createdAtStart) this.eagerInstances.add(bean42)
    Pair(this, bean42).bind(ActionsApi::class)
}

/**
 * Starts from a fresh OkHttpClient.Builder on each call, so clients made here share no settings,
 * connection pool or dispatcher unless the lambda supplies them.
 */
fun createClient(builder: (OkHttpClient.Builder) -> Unit): OkHttpClient {
    val okHttpBuilder = OkHttpClient.Builder()
    // The lambda changes the builder in place and its result is ignored. All configuration must
    // happen here, before build(), because the built client cannot be changed afterwards.
    builder(okHttpBuilder)
    return okHttpBuilder.build()
}
