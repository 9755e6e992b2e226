/*
 * Orders shortcut items by activatedAt in descending order, most recently activated first, by
 * passing right before left.
 */
package com.dorbevan.clearvpn.android.presentation.shortcut

import app.model.OptimalLocationResult.ShortcutItem

class UsageComparator : Comparator<ShortcutItem> {

    override fun compare(left: ShortcutItem, right: ShortcutItem): Int =
        compareValues(right.shortcut.model.activatedAt, left.shortcut.model.activatedAt)

}
