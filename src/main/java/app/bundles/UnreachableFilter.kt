/*
 * Passes every cluster unless onlyUnreachable is set; then it passes only clusters whose ping is
 * Int.MAX_VALUE.
 */
package app.bundles

class UnreachableFilter(private val onlyUnreachable: Boolean) : Function1<ClusterEntity, Boolean> {
    override fun invoke(it: ClusterEntity): Boolean =
        !onlyUnreachable || it.ping == Int.MAX_VALUE
}
