/*
 * Four-argument callback for picking a shortcut: it ignores the text argument, passes the shortcut
 * id to the view model, and supplies a VPN request callback.
 */
package app.shortcut.expanded

import com.dorbevan.clearvpn.android.presentation.shortcut.expanded.ShortcutExpandedFragment

internal class ShortcutSelectLambda(
    private val fragment: ShortcutExpandedFragment,
) : Function4<String, String, Int, Int, Unit> {
    override fun invoke(
        text: String,
        shortcutId: String,
        id: Int,
        clusterId: Int,
    ) {
        val viewModel = fragment.viewModel
        // The two Int arguments are captured now and are used only if the view model later invokes
        // this callback.
        val onVpnRequest = VpnRequestLambda(fragment, id, clusterId)
        viewModel.onSelectShortcut(shortcutId, onVpnRequest)
    }
}
