/*
 * Declares two Koin modules that register the VPN-side singletons in the root scope through
 * DefinitionRegistrar.registerSingle rather than the single {} DSL. Each registration builds a
 * BeanDefinition from a factory object, marks it for eager creation only when the module's
 * createdAtStart flag is set, and then pairs it with the module. Where .bind follows that pair,
 * the same instance also resolves under a second type. vpnModule holds the singletons that need no
 * further wiring; vpnAppStateModule holds the rest and is meant to be loaded later with the store.
 */
package app.di

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.module.Module
import org.koin.core.qualifier.named
import org.koin.dsl.bind
import org.koin.dsl.module as buildModule
import app.vpn.VpnServiceHolder
import app.vpn.TunBuilder
import app.vpn.ReconnectWatcher
import app.vpn.ConnectionController
import app.vpn.Base64Decoder
import app.vpn.IkevConfigBuilder
import app.vpn.SingboxConfigFactory
import app.vpn.InstalledAppsProvider
import app.vpn.TagSource
import app.vpn.TunnelReviverScheduler
import app.vpn.ConnectionWatchdog
import app.vpn.PasswordStore
import app.core.SwipeDirectionState
import app.core.MessageRelay
import app.core.ProgressState

@JvmField
val vpnModule: Module = buildModule {
    // Every definition here goes into the root scope, so each instance is shared by the whole Koin
    // application rather than held by a child scope.
    val rootQualifier = DefinitionRegistrar.rootScopeQualifier
    // Singleton kind means one instance per Koin application, built on the first resolution unless
    // eager creation is requested below.
    val singleton = Kind.Singleton

    // BeanDefinition takes, in order, the scope qualifier, the primary type, an optional name
    // qualifier (null here), the factory, the kind and the secondary types. The factory registered
    // by registerSingle is what the createdAtStart check and any later bind act on.
    val vpnServiceHolder = DefinitionRegistrar.registerSingle(
        BeanDefinition(rootQualifier, VpnServiceHolder::class, null, VpnServiceHolderDefinition, singleton, emptyList()), this
    )
    // buildModule is called without arguments, so Koin's default leaves createdAtStart false and
    // this singleton is built lazily on its first get.
    if (createdAtStart) {
        prepareForCreationAtStart(vpnServiceHolder)
    }
    Pair(this, vpnServiceHolder)

    val swipeDirectionState = DefinitionRegistrar.registerSingle(
        BeanDefinition(rootQualifier, SwipeDirectionState::class, null, NoArgSingletonDefinition, singleton, emptyList()), this
    )
    if (createdAtStart) {
        prepareForCreationAtStart(swipeDirectionState)
    }
    Pair(this, swipeDirectionState)

    val messageRelay = DefinitionRegistrar.registerSingle(
        BeanDefinition(rootQualifier, MessageRelay::class, null, MessageRelayDefinition, singleton, emptyList()), this
    )
    if (createdAtStart) {
        prepareForCreationAtStart(messageRelay)
    }
    Pair(this, messageRelay)

    val tunBuilder = DefinitionRegistrar.registerSingle(
        BeanDefinition(rootQualifier, TunBuilder::class, null, ContextServiceDefinition, singleton, emptyList()), this
    )
    if (createdAtStart) {
        prepareForCreationAtStart(tunBuilder)
    }
    Pair(this, tunBuilder)

    val progressState = DefinitionRegistrar.registerSingle(
        BeanDefinition(rootQualifier, ProgressState::class, null, ProgressStateDefinition, singleton, emptyList()), this
    )
    if (createdAtStart) {
        prepareForCreationAtStart(progressState)
    }
    Pair(this, progressState)

    val tunnelReviverScheduler = DefinitionRegistrar.registerSingle(
        BeanDefinition(rootQualifier, TunnelReviverScheduler::class, null, SingleWrapperDefinition, singleton, emptyList()), this
    )
    if (createdAtStart) {
        prepareForCreationAtStart(tunnelReviverScheduler)
    }
    Pair(this, tunnelReviverScheduler)

    val connectionWatchdog = DefinitionRegistrar.registerSingle(
        BeanDefinition(rootQualifier, ConnectionWatchdog::class, null, ConnectionWatchdogDefinition, singleton, emptyList()), this
    )
    if (createdAtStart) {
        prepareForCreationAtStart(connectionWatchdog)
    }
    Pair(this, connectionWatchdog)
}

/**
 * The singletons of vpnModule that take AppState (directly or through what they build on); they
 * wait in waitingModules (ModuleList.kt) with the store.
 */
val vpnAppStateModule: Module = buildModule {
    // The same root-scope and singleton settings apply to the seven registrations below.
    val rootQualifier = DefinitionRegistrar.rootScopeQualifier
    val singleton = Kind.Singleton

    // Registering under the raw Map type would clash with any other Map definition, so the name
    // qualifier is part of the key. Callers must ask for Map with named("command_processors") to
    // get this instance.
    val commandProcessorsQualifier = named("command_processors")
    val commandProcessors = DefinitionRegistrar.registerSingle(
        BeanDefinition(rootQualifier, Map::class, commandProcessorsQualifier, ProxyMonitorsDefinition, singleton, emptyList()), this
    )
    if (createdAtStart) {
        prepareForCreationAtStart(commandProcessors)
    }
    Pair(this, commandProcessors)

    val reconnectWatcher = DefinitionRegistrar.registerSingle(
        BeanDefinition(rootQualifier, ReconnectWatcher::class, null, CommandRouterFactory, singleton, emptyList()), this
    )
    if (createdAtStart) {
        prepareForCreationAtStart(reconnectWatcher)
    }
    // The bind adds ConnectionController as a secondary type. A get for ConnectionController
    // therefore returns this same ReconnectWatcher singleton instead of a separate instance.
    Pair(this, reconnectWatcher).bind(ConnectionController::class)

    // Unlike the object factories above, Base64DecoderDefinition() and the next two factories are
    // constructed here. A new factory instance is made each time this module block runs.
    val base64Decoder = DefinitionRegistrar.registerSingle(
        BeanDefinition(rootQualifier, Base64Decoder::class, null, Base64DecoderDefinition(), singleton, emptyList()), this
    )
    if (createdAtStart) {
        prepareForCreationAtStart(base64Decoder)
    }
    Pair(this, base64Decoder)

    val ikevConfigBuilder = DefinitionRegistrar.registerSingle(
        BeanDefinition(rootQualifier, IkevConfigBuilder::class, null, ContextServiceDefinition2(), singleton, emptyList()), this
    )
    if (createdAtStart) {
        prepareForCreationAtStart(ikevConfigBuilder)
    }
    Pair(this, ikevConfigBuilder)

    val singboxConfigFactory = DefinitionRegistrar.registerSingle(
        BeanDefinition(rootQualifier, SingboxConfigFactory::class, null, SingboxConfigFactoryDefinition(), singleton, emptyList()), this
    )
    if (createdAtStart) {
        prepareForCreationAtStart(singboxConfigFactory)
    }
    Pair(this, singboxConfigFactory)

    val installedAppsProvider = DefinitionRegistrar.registerSingle(
        BeanDefinition(rootQualifier, InstalledAppsProvider::class, null, ContextSingleDefinition, singleton, emptyList()), this
    )
    if (createdAtStart) {
        prepareForCreationAtStart(installedAppsProvider)
    }
    // The InstalledAppsProvider singleton also answers requests for TagSource through this bind.
    Pair(this, installedAppsProvider).bind(TagSource::class)

    val passwordStore = DefinitionRegistrar.registerSingle(
        BeanDefinition(rootQualifier, PasswordStore::class, null, PasswordStoreDefinition, singleton, emptyList()), this
    )
    if (createdAtStart) {
        prepareForCreationAtStart(passwordStore)
    }
    Pair(this, passwordStore)
}
