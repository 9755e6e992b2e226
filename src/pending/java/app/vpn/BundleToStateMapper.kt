/*
 * Function object mapping a ClusterWithDetails to the result of its toState.
 */
package app.vpn

import kotlin.jvm.internal.Lambda

internal object BundleToStateMapper : Lambda<Any?>(1), (ClusterWithDetails) -> Any? {
    override operator fun invoke(p1: ClusterWithDetails): Any? = p1.toState()
}
