/*
 * Builds the ordered list of server clusters to try for a shortcut, then starts node selection
 * from it. buildServerList loads the shortcut and its clusters from the cache and keeps clusters
 * matching the app mode's protocols. It then narrows them by city or by the shortcut's exclusions
 * and sorts them, pinging every cluster first when none has a ping. Finally it moves the preferred
 * protocol to the front. selectNode runs this chain on the io scheduler, passes the result through
 * the group and connect-state mappers and delivers it on the main thread.
 */
package app.vpn

import app.bundles.ShortcutV2WithClustersEntity
import app.bundles.filterByProtocol
import com.dorbevan.clearvpn.android.data.cache.entity.ProtocolPreference
import app.core.EventRelay
import io.reactivex.Flowable
import io.reactivex.Maybe
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import app.model.ServerShortcut
import app.model.ShortcutSource
import app.prefs.AppState

class ServerListSource(
	val cache: AppState,
	val analyticsPipe: EventRelay,
	val pingChecker: ConnectionAnalyticsReporter,
) {
	/**
	 * Starts already disposed, so disposing it before selectNode has run has no effect; selectNode
	 * overwrites it.
	 */
	var serverListSubscription: Disposable = Disposables.disposed()
	var protocolSubscription: Disposable = Disposables.disposed()

	fun buildServerList(shortcut: ServerShortcut): Maybe<ShortcutV2WithClustersEntity> {
		return cache.getShortcutWithClusters(shortcut.shortcutId).map { ShortcutV2WithClustersEntity(it.shortcut, it.clusters) }
			.map {
				val protocols = cache.getAppModeEntity().protocols
				val clustersFiltered = it.clusters.filterByProtocol(protocols)
				withClusters(it, clustersFiltered)
			}
			.map {
				return@map when {
					shortcut.groupType == ShortcutSource.Picker -> {
						val cities = it.clusters.groupBy { it.citySlug }
						// City narrowing applies only when clusters span more than one citySlug;
						// with two clusters both in city a there is one group and the list is kept
						// whole.
						val multipleCities = cities.size > 1
						when (shortcut) {
							// choose city that is specified
							is ServerShortcut.InitialShortcut -> {
								// When no cluster matches nodeSlug this yields an empty list,
								// which the flatMap below turns into Maybe.empty.
								if (multipleCities) withClusters(it, it.clusters
									.filter { it.citySlug == shortcut.nodeSlug }) else it
							}
							is ServerShortcut.RevivalShortcut -> {
								// Exclusions are applied before the city match, so a city whose
								// clusters were all excluded falls through to the fallback.
								val it = filterLocations(it, shortcut.shortcutId)
								if (multipleCities) {
									val target = it.clusters
										.filter { it.citySlug == shortcut.nodeSlug }
									when {
										// 1. keep using specified city
										target.isNotEmpty() -> withClusters(it, target)

										// 2. city not found
										else -> {
											// fall back to the city with the lowest ping, or the first one if none was measured
											val fallback = it.clusters
												.filter { it.citySlug != shortcut.nodeSlug }
											when {
												fallback.isNotEmpty() -> withClusters(it, fallback
													.run {
														// Int.MAX_VALUE marks an unmeasured ping. With other
														// cities b at 40 and c at 25, every cluster of c is
														// kept; when none is measured, the first cluster's
														// city wins.
														if (any { it.ping != Int.MAX_VALUE }) {
															val cheapest = minBy { it.ping }.citySlug
															filter { it.citySlug == cheapest }
														} else {
															filter { it.citySlug == first().citySlug }
														}
													})
												else -> withClusters(it, fallback)
											}
										}
									}
								} else it
							}
						}
					}
					shortcut is ServerShortcut.InitialShortcut -> it
					else -> filterLocations(it, shortcut.shortcutId)
				}
			}
			.flatMap {
				when {
					// An empty result completes without a value, which selectNode reports through
					// onNothing.
					it.clusters.isEmpty() -> {
						Maybe.empty()
					}
					it.clusters.size == 1 -> {
						Maybe.just(it)
					}
					shortcut.groupType == ShortcutSource.Streaming -> {
						Maybe.just(withClusters(it, it.clusters
							.sortedWith(ClusterPingAndPredefinedComparator())))
					}
					else -> {
						val selectionMode = cache.getShortcutSettings()
						when {
							// no ping measured yet: ping every cluster before sorting
							it.clusters.all { it.ping == Int.MAX_VALUE } -> {
								// Pings every cluster and waits for all results; a failed ping
								// becomes a ClusterPingEntity with -1, so one failure does not end
								// the chain.
								return@flatMap Flowable.fromIterable(it.clusters)
									.flatMapSingle {
										pingChecker
											.loadPingAsync(it, onChecked = {
												val ipAddress = it.hostName
												pingChecker.invoke(ipAddress)
											})
											.onErrorReturnItem(ClusterPingEntity(it, -1))
									}
									.toList()
									.map { result ->
										withClusters(it, it.clusters.sortedWith(ClusterB(selectionMode, it, result)))
									}
									.toMaybe()
							}
							// Clusters of this group keep the order they came in.
							shortcut.groupId == "optimal_location_group_id" -> {
								Maybe.just(it)
							}
							else -> {
								Maybe.just(withClusters(it, it.clusters
									.sortedWith(ClusterDetailedComparator(selectionMode))))
							}
						}
					}
				}
			}
			.map {
				val preferredProtocol = cache.getAppModeEntity().protocolPreference
				val preferredSingle = cache.getClusterProtocol()
				val result = when (preferredProtocol) {
					ProtocolPreference.Auto -> {
						val clusterProtocols = it.clusters.map { it.protocols.map { it.protocol } }.flatten().distinct()
						// Reordering happens only if the preferred protocol occurs and the
						// clusters offer more than one protocol. For example, with udp and tcp
						// offered and tcp preferred, clusters offering tcp move first with their
						// tcp entries leading, and the rest follow in their order.
						val needConfigure = clusterProtocols.contains(preferredSingle) && clusterProtocols.size > 1
						if (!needConfigure) return@map it

						val (exists, nonExists) = it.clusters.partition {
							it.protocols.any { it.protocol == preferredSingle }
						}
						return@map withClusters(it, exists
							.map {
								val (first, second) = it.protocols.partition { it.protocol == preferredSingle }
								it.copy(protocols = first + second)
							} + nonExists)
					}
					else -> it
				}
				return@map result
			}
    }

	fun filterLocations(locations: ShortcutV2WithClustersEntity, shortcutId: String): ShortcutV2WithClustersEntity {
		// Only the first exclusion record whose clusterId matches is applied to a cluster.
		val excluded = cache.getShortcuts(shortcutId)
		val clusters = locations.clusters
			.mapNotNull { cluster ->
				val removed = excluded.find { it.clusterId == cluster.id }
				return@mapNotNull if (removed == null) {
					cluster
				} else {
					// keep the cluster, only drop its excluded protocol/port entries; drop it when none are left
					val fixedProtocols = cluster.protocols
						.filterNot { nc -> removed.protocols.any { oc -> oc.protocol == nc.protocol && oc.port == nc.port } }
					return@mapNotNull if (fixedProtocols.isEmpty()) null else cluster.copy(protocols = fixedProtocols)
				}
			}
		return withClusters(locations, clusters)
	}

	/**
	 * Picks the node to connect to for [shortcut]: the first cluster of the ordered list
	 * (GroupItemMapper) with the enhancers the user has on (ConnectStateMapper), handed to
	 * [onSelected] through ConnectSubscriber; [onNothing] runs when no cluster is left.
	 */
	fun selectNode(
		shortcut: ServerShortcut,
		onSelected: (ShortcutConnectionBundle) -> Unit,
		onNothing: () -> Unit,
	): Disposable {
		// Both an error and completion without a node call onNothing; the returned Disposable is
		// the one kept in serverListSubscription.
		@Suppress("UNCHECKED_CAST")
		serverListSubscription = buildServerList(shortcut)
			.flatMap { GroupItemMapper(this, shortcut).invoke(it) }
			.flatMap { ConnectStateMapper(this).invoke(it) as Maybe<ShortcutConnectionBundle> }
			.subscribeOn(io.reactivex.schedulers.Schedulers.io())
			.observeOn(io.reactivex.android.schedulers.AndroidSchedulers.mainThread())
			.subscribe({ ConnectSubscriber(this, shortcut, onSelected).invoke(it) }, { onNothing() }, { onNothing() })
		return serverListSubscription
	}
}
