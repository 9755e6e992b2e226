/*
 * Orders shortcut items by ascending ping, so faster locations come first and the largest values
 * come last.
 */
package com.dorbevan.clearvpn.android.presentation.shortcut

import app.model.OptimalLocationResult.ShortcutItem

class PingComparator : Comparator<ShortcutItem> {

    override fun compare(left: ShortcutItem, right: ShortcutItem): Int =
        compareValues(left.shortcut.model.ping, right.shortcut.model.ping)

}
