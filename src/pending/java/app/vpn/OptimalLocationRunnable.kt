/*
 * Action that applies a chosen shortcut. The optimal-location group calls
 * setOptimalLocation(false) on the target, and any other group selects the shortcut's server.
 */
package app.vpn

import app.model.ServerShortcut

class OptimalLocationRunnable(
    private val request: ServerShortcut,
    private val serverListSource: ServerListSource
) : io.reactivex.functions.Action {

    override fun run() {
        if (request.groupId == "optimal_location_group_id") {
            serverListSource.target.setOptimalLocation(false)
        } else {
            serverListSource.target.selectServer(request.shortcutId)
        }
    }
}
