/*
 * Checks the three comparators used by the shortcut detail's sort modes. The items are built with
 * a ping, an activation time and a title of mixed case. Each expected order shows the field that
 * comparator reads.
 */
package com.dorbevan.clearvpn.android.presentation.shortcut

import app.model.Badge
import app.model.ClusterModel
import app.model.OptimalLocationResult.ShortcutItem
import app.model.ShortcutMode
import app.model.ShortcutV2Model
import app.model.ShortcutWithCluster
import java.text.Collator
import java.util.Locale
import org.junit.Assert.assertEquals
import org.junit.Test

/** Job 13: the shortcut detail's sort modes (alphabet, ping, usage) order the shortcut items. */
class ShortcutSortTest {

    /**
     * The ping goes on both the shortcut and its cluster, and activatedAt serves as the usage
     * value. The title also fills the id fields.
     */
    private fun item(title: String, ping: Int, activatedAt: Long): ShortcutItem {
        val shortcut = ShortcutV2Model(title, title, title, "", "", "", "", "", false, Badge.Yeah, activatedAt, 0,
            false, "", "", "", "", emptyList(), ping)
        val cluster = ClusterModel(title, "", "", 0, 0, "", "", ping, "", false)
        return ShortcutItem("g", "group", ShortcutWithCluster(shortcut, cluster), ShortcutMode.Picker)
    }

    /**
     * "b" has the largest possible ping, and "C" is the only upper-case title.
     */
    private val items = listOf(item("b", Int.MAX_VALUE, 20L), item("a", 300, 10L), item("C", 40, 30L))

    private fun List<ShortcutItem>.titles() = map { it.shortcut.shortcut.title }

    @Test
    fun sortModesOrderShortcuts() {
        // Ping ascending: C (40), a (300), b (Int.MAX_VALUE).
        assertEquals(listOf("C", "a", "b"), items.sortedWith(PingComparator()).titles())
        // Most recently activated first: C (30), b (20), a (10).
        assertEquals(listOf("C", "b", "a"), items.sortedWith(UsageComparator()).titles())
        // PRIMARY strength ignores case, so "C" sorts after "b" rather than before every
        // lower-case title.
        val collator = Collator.getInstance(Locale.US).apply { strength = Collator.PRIMARY }
        assertEquals(listOf("a", "b", "C"), items.sortedWith(AlphabetComparator(collator)).titles())
    }
}
