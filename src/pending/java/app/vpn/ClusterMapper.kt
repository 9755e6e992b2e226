/*
 * Maps each ClusterEntity to a one-item Flowable. That Flowable measures the cluster only when
 * subscribed, through ClusterLoadCallable.
 */
package app.vpn

import app.bundles.ClusterEntity
import io.reactivex.Flowable
import kotlin.jvm.internal.Lambda

class ClusterMapper(
    private val repository: ClusterRepository,
) : Lambda<Any>(1), (Any?) -> Any {

    override fun invoke(element: Any?): Any {
        val cluster = element as ClusterEntity
        return Flowable.fromCallable(ClusterLoadCallable(repository, cluster))
    }

}
