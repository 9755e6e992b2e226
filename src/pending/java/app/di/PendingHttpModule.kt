/*
 * A Koin module of HTTP, storage and billing singletons. Each block builds a BeanDefinition from a
 * root qualifier, the primary class, a definition function and singleton kind, and registers it
 * through SupportListCallback.createSingle. Each singleton is also bound to one extra interface.
 * With createdAtStart, the module queues every singleton for creation at startup.
 */
package app.di

import app.auth.AndroidNetworkStatus
import app.auth.NetworkProfiler
import app.core.ErrorLiveData
import app.core.ResultLiveData
import app.storage.EdAdapter
import app.storage.EdCache
import app.storage.EdCacheService
import app.storage.EdRepository
import app.vpn.AccountRepository
import app.vpn.BillingApi
import app.vpn.BillingBackend
import app.vpn.BillingService
import app.vpn.ClusterRepository
import app.vpn.FeatureRepository
import app.vpn.MainViewModel
import app.vpn.ProfileRepositoryImpl
import app.vpn.ProxyStore
import app.vpn.ServerInfoSync
import app.vpn.ServiceRepository
import app.vpn.SubscriptionSettings
import org.koin.core.definition.BeanDefinition
import org.koin.core.definition.Kind
import org.koin.core.qualifier.named
import org.koin.dsl.bind

/**
 * The singletons of HttpModule's module whose definitions or classes still wait in src/pending
 * (ClusterRepository, AccountRepository, BillingService, ...); they join that module once those
 * compile.
 */
val pendingHttpModule = org.koin.dsl.module {
    // Every definition here is a singleton: one instance per Koin container, built on first lookup
    // unless made eagerly.
    val singleton = Kind.Singleton
    // The qualifier passed as each definition's scope.
    val rootScope = named("_")

    // No qualifier and no secondary types in the BeanDefinition; the secondary type is added by
    // bind below.
    val bean30 = SupportListCallback.createSingle(BeanDefinition(rootScope, AndroidNetworkStatus::class, null, AndroidNetworkStatusDefinition, singleton, emptyList()),this)
    // When the module is declared createdAtStart, this singleton is built when Koin starts instead
    // of on first lookup.
    if (this.createdAtStart) this.eagerInstances.add(bean30)
    // bind adds NetworkProfiler as a secondary type, so lookups of either type return the same
    // AndroidNetworkStatus.
    Pair(this, bean30).bind(NetworkProfiler::class)

    val bean31 = SupportListCallback.createSingle(BeanDefinition(rootScope, EdCacheService::class, null, EdCacheServiceDefinition, singleton, emptyList()),this)
    if (this.createdAtStart) this.eagerInstances.add(bean31)
    Pair(this, bean31).bind(EdCache::class)

    // EdRepository is built by ContextBoundFactory; EdAdapter lookups get the same instance.
    val bean32 = SupportListCallback.createSingle(BeanDefinition(rootScope, EdRepository::class, null, ContextBoundFactory, singleton, emptyList()),this)
    if (this.createdAtStart) this.eagerInstances.add(bean32)
    Pair(this, bean32).bind(EdAdapter::class)

    val bean35 = SupportListCallback.createSingle(BeanDefinition(rootScope, ServerInfoSync::class, null, ServerInfoSyncDefinition, singleton, emptyList()),this)
    if (this.createdAtStart) this.eagerInstances.add(bean35)
    Pair(this, bean35).bind(ProxyStore::class)

    // The primary type is ProfileRepositoryImpl, made by SyncCoordinatorDefinition, and
    // SubscriptionSettings resolves to it.
    val bean36 = SupportListCallback.createSingle(BeanDefinition(rootScope, ProfileRepositoryImpl::class, null, SyncCoordinatorDefinition, singleton, emptyList()),this)
    if (this.createdAtStart) this.eagerInstances.add(bean36)
    Pair(this, bean36).bind(SubscriptionSettings::class)

    val bean37 = SupportListCallback.createSingle(BeanDefinition(rootScope, BillingService::class, null, BillingServiceDefinition, singleton, emptyList()),this)
    if (this.createdAtStart) this.eagerInstances.add(bean37)
    Pair(this, bean37).bind(BillingBackend::class)

    val bean38 = SupportListCallback.createSingle(BeanDefinition(rootScope, FeatureRepository::class, null, FeatureRepositoryDefinition, singleton, emptyList()),this)
    if (this.createdAtStart) this.eagerInstances.add(bean38)
    // FeatureRepository is also served as ServiceRepository; a second definition of either type
    // would clash with this one.
    Pair(this, bean38).bind(ServiceRepository::class)
}
