/*
 * On each call, reads the root view's current screen position and passes x and y to
 * showVpnPermission. The position therefore reflects the layout at call time.
 */
package com.dorbevan.clearvpn.android.presentation.shortcut

import databinding.ShortcutDetailBinding
import app.support.getScreenPosition

class PositionUpdater(
    private val binding: ShortcutDetailBinding,
    private val fragment: ShortcutDetailNewFragment,
) : () -> Unit {
    override fun invoke() {
        val (x, y) = binding.root.getScreenPosition()
        fragment.showVpnPermission(x, y)
    }
}
