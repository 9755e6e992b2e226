/*
 * Ignores the entry; passes only while the network profiler isn't busy.
 */
package app.vpn

class NotBusyPredicate(val repository: ClusterRepository) : (ClusterEntry) -> Boolean {
	override fun invoke(item: ClusterEntry): Boolean {
		return !repository.networkProfiler.isBusy()
	}
}
