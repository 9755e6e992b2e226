/*
 * Stored callback that, when invoked, calls the fragment's static requestVpn with the fragment and
 * the two ids captured at construction.
 */
package app.shortcut.expanded

import com.dorbevan.clearvpn.android.presentation.shortcut.expanded.ShortcutExpandedFragment

internal class VpnRequestLambda(
    private val fragment: ShortcutExpandedFragment,
    private val id: Int,
    private val clusterId: Int
) : Function0<Unit> {

    override fun invoke() {
        ShortcutExpandedFragment.requestVpn(
            fragment,
            id,
            clusterId
        )
    }
}
