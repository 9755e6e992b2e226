/*
 * Calls showVpnPermission with a position fixed at construction, passing the pair's first value
 * and then its second.
 */
package com.dorbevan.clearvpn.android.presentation.shortcut

import kotlin.Pair

class PositionApplier(
    private val fragment: ShortcutDetailNewFragment,
    private val pair: Pair<Int, Int>
) : () -> Unit {
    override fun invoke() = fragment.showVpnPermission(pair.first, pair.second)
}
