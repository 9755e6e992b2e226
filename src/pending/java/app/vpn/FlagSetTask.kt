/*
 * Action that saves the given boolean flag to the owner's cache when run.
 */
package app.vpn

import io.reactivex.functions.Action

internal class FlagSetTask(private val owner: ClusterRepository, private val enabled: Boolean) : Action {
    override fun run() { owner.cache.saveFlag(enabled) }
}
