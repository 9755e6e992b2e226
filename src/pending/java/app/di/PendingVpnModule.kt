/*
 * A Koin module of VPN singletons. Each block builds a BeanDefinition under the root scope
 * qualifier with its definition function and registers it through
 * DefinitionRegistrar.registerSingle. With createdAtStart, each singleton is prepared for creation
 * at startup. Some definitions are then bound to an extra type, so lookups of that type get the
 * same instance.
 */
package app.di

import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind as DefinitionKind
import org.koin.dsl.bind
import org.koin.dsl.module as buildModule
import app.vpn.VpnConnectionController
import vpn.ServerSelector
import app.vpn.VpnConnectionManager
import app.vpn.ReviveNotifier as ProductStream
import app.vpn.AllowedHosts
import app.vpn.Marker
import app.vpn.ConnectionAnalyticsReporter
import app.vpn.ServerListSource
import vpn.SharedDataSource
import app.vpn.DefaultNetworkMonitor
import vpn.ServiceWrapper
import app.vpn.GeocoderProvider

/**
 * The singletons of vpnModule (AppModule2.kt) whose definitions or classes still wait in
 * src/pending; they join vpnModule once those compile.
 */
val pendingVpnModule = buildModule {
    // Every definition is declared under the root scope qualifier that DefinitionRegistrar holds.
    val rootQualifier = DefinitionRegistrar.rootScopeQualifier
    // Singleton kind: one instance per Koin container, kept for the container's life.
    val singleton = DefinitionKind.Singleton

    // ServerSelector is built by ServerSelectorFactory, with no qualifier and no secondary types.
    val serverSelector = DefinitionRegistrar.registerSingle(
        BeanDefinition(rootQualifier, ServerSelector::class, null, ServerSelectorFactory, singleton, emptyList()), this
    )
    // Runs only for a module declared createdAtStart, so that startup builds this singleton
    // eagerly.
    if (createdAtStart) {
        prepareForCreationAtStart(serverSelector)
    }
    Pair(this, serverSelector)

    val vpnConnectionManager = DefinitionRegistrar.registerSingle(
        BeanDefinition(rootQualifier, VpnConnectionManager::class, null, ConnectionManagerDefinition, singleton, emptyList()), this
    )
    if (createdAtStart) {
        prepareForCreationAtStart(vpnConnectionManager)
    }
    // The manager is also served as ProductStream, sharing the one instance rather than creating a
    // second.
    Pair(this, vpnConnectionManager).bind(ProductStream::class)

    val allowedHosts = DefinitionRegistrar.registerSingle(
        BeanDefinition(rootQualifier, AllowedHosts::class, null, AllowedHostsDefinition, singleton, emptyList()), this
    )
    if (createdAtStart) {
        prepareForCreationAtStart(allowedHosts)
    }
    // Binding exposes the same AllowedHosts instance when Marker is requested.
    Pair(this, allowedHosts).bind(Marker::class)

    // ConnectionAnalyticsReporter is built by TripleSourceSingleDefinition and is served only as
    // its own type.
    val connectionAnalyticsReporter = DefinitionRegistrar.registerSingle(
        BeanDefinition(rootQualifier, ConnectionAnalyticsReporter::class, null, TripleSourceSingleDefinition, singleton, emptyList()), this
    )
    if (createdAtStart) {
        prepareForCreationAtStart(connectionAnalyticsReporter)
    }
    Pair(this, connectionAnalyticsReporter)

    // ServerListSource is made by ServerListSourceDefinition; it has no extra binding.
    val serverListSource = DefinitionRegistrar.registerSingle(
        BeanDefinition(rootQualifier, ServerListSource::class, null, ServerListSourceDefinition, singleton, emptyList()), this
    )
    if (createdAtStart) {
        prepareForCreationAtStart(serverListSource)
    }
    Pair(this, serverListSource)

    // SharedDataSource is a singleton, so all its users share one instance and any state it keeps.
    val sharedDataSource = DefinitionRegistrar.registerSingle(
        BeanDefinition(rootQualifier, SharedDataSource::class, null, SharedDataSourceDefinition, singleton, emptyList()), this
    )
    if (createdAtStart) {
        prepareForCreationAtStart(sharedDataSource)
    }
    Pair(this, sharedDataSource)

    // DefaultNetworkMonitor is built by NetworkStateFactory.
    val defaultNetworkMonitor = DefinitionRegistrar.registerSingle(
        BeanDefinition(rootQualifier, DefaultNetworkMonitor::class, null, NetworkStateFactory, singleton, emptyList()), this
    )
    if (createdAtStart) {
        prepareForCreationAtStart(defaultNetworkMonitor)
    }
    Pair(this, defaultNetworkMonitor)

    // ServiceWrapper is the last singleton here and is resolved only as its own type.
    val serviceWrapper = DefinitionRegistrar.registerSingle(
        BeanDefinition(rootQualifier, ServiceWrapper::class, null, ServiceWrapperDefinition, singleton, emptyList()), this
    )
    if (createdAtStart) {
        prepareForCreationAtStart(serviceWrapper)
    }
    Pair(this, serviceWrapper)
}
