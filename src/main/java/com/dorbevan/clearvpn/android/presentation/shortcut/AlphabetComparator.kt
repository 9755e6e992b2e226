/*
 * Orders shortcut items by their model title using the supplied string comparator, such as a
 * locale collator.
 */
package com.dorbevan.clearvpn.android.presentation.shortcut

import app.model.OptimalLocationResult.ShortcutItem

class AlphabetComparator(private val comparator: Comparator<in String>) : Comparator<ShortcutItem> {

    override fun compare(left: ShortcutItem, right: ShortcutItem): Int =
        comparator.compare(left.shortcut.model.title, right.shortcut.model.title)

}
