/*
 * Builds one search-mode list state whose query matches neither of its two shortcuts and checks
 * what the controller puts in its adapter. The shortcuts cover both the non-picker and the picker
 * list, so a filter that let either through would add rows. The empty listener is counted to show
 * the controller also reports the empty result once.
 */
package com.dorbevan.clearvpn.android.presentation.shortcut

import android.app.Application
import app.model.Badge
import app.model.ClusterModel
import app.model.OptimalLocationResult.ShortcutItem
import app.model.ShortcutMode
import app.model.ShortcutV2Model
import app.model.ShortcutWithCluster
import app.ui.shortcut.ShortcutsListState
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** A search with no match lists only the empty row (no mode rows, no header) and tells the screen. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class ShortcutsControllerTest {

    /**
     * Wraps a shortcut in group g1 with one cluster. The id fills the first two model fields and
     * the title fills the name fields, so none of the values set here contains the query text used
     * below.
     */
    private fun item(id: String, title: String, mode: ShortcutMode) = ShortcutItem("g1", "countries", ShortcutWithCluster(
        ShortcutV2Model(id, id, title, "", "", "", "", "", false, Badge.Nope, 0, 0, false, "de", title, title, "", emptyList(), 40),
        ClusterModel("c1", "DE", "", 0, 100, "ikev2", "h", 40, "", false)), mode)

    @Test
    fun searchWithoutMatchShowsOnlyTheEmptyRow() {
        var empty = 0
        // The listener only bumps a counter, so the assertion can tell how many times the
        // controller called it.
        val controller = ShortcutsController().apply { onSearchEmptyListener = { empty++ } }
        controller.setData(ShortcutsListState(searchActive = true, inputState = "narnia",
            nonPicker = listOf(item("s0", "Video", ShortcutMode.Streaming)), picker = listOf(item("s1", "Germany", ShortcutMode.Picker))))
        // Comparing model classes rather than instances means any header or mode row would show up
        // as an extra entry and fail the check.
        assertEquals(listOf(ShortcutsSearchEmptyItemModel_::class.java), controller.adapter.copyOfModels.map { it.javaClass })
        // Exactly one call for this single setData.
        assertEquals(1, empty)
    }
}
