/*
 * When run, stores the fetched shortcuts bundle through the handler's repository and passes along
 * whether the originating request was forced.
 */
package app.vpn

import app.work.PickAllShortcutsRequest
import app.bundles.ShortcutsBundleV2
import io.reactivex.functions.Action

class RequestDispatchTask(
    private val handler: AppsOwner,
    private val result: ShortcutsBundleV2,
    private val request: PickAllShortcutsRequest
) : Action {

    override fun run() {
        handler.repository.updateShortcuts(result, request.isForced)
    }
}
