/*
 * Builds the expanded shortcut list as Epoxy stream rows, one per shortcut and keyed by its id.
 * Each row takes its selected, connecting and paid flags from the list state, along with the
 * shared click listener. A row shows as selected only when it matches the selection and no
 * connection is in progress or already active.
 */
package com.dorbevan.clearvpn.android.presentation.shortcut.expanded

import android.view.View
import androidx.recyclerview.widget.GridLayoutManager
import app.model.Badge
import app.model.ConnectionState2 as ConnectionState
import app.model.ShortcutV2Model
import app.shortcut.expanded.ShortcutsListStateExpanded as ShortcutsListState
import com.airbnb.epoxy.TypedEpoxyController
import com.dorbevan.clearvpn.android.presentation.shortcut.ShortcutStreamItemModel_

class ShortcutsControllerExpanded : TypedEpoxyController<ShortcutsListState>() {

    /**
     * Handed unchanged to every row, so rows receive null while it is unset.
     */
    var shortcutClickListener: ((String, String, Int, Int) -> Unit)? = null

    override fun buildModels(state: ShortcutsListState) {
        bindStream(state)
    }

    private fun bindStream(data: ShortcutsListState) {
        data.shortcuts.forEach { shortcut ->
            add(
                ShortcutStreamItemModel_()
                    .id(shortcut.id)
                    .shortcutId(shortcut.id)
                    .title(shortcut.title)
                    .description(shortcut.description)
                    .iconUrl(shortcut.iconUrl)
                    .selected(shouldShowSelection(shortcut, data.selection, data.connectionState))
                    .connecting(data.connectionState == ConnectionState.Connecting)
                    .shouldPay(shortcut.paywall == Badge.Trial || shortcut.paywall == Badge.Yeah)
                    .shortcutClickListener(shortcutClickListener)
            )
        }
    }

    /**
     * Sizes a cell to 81% of the screen width, with a height of 24.5% of that width: on a 1080 px
     * wide screen, 874 px wide and 214 px high. Existing grid layout params are resized in place;
     * any other params are replaced.
     */
    private fun approximateWidth(view: View) {
        val displayMetrics = view.resources.displayMetrics
        val layoutWidth = (displayMetrics.widthPixels * 0.81f).toInt()
        val radioHeight = (layoutWidth * 0.245f).toInt()

        if (view.layoutParams != null && view.layoutParams is GridLayoutManager.LayoutParams) {
            view.layoutParams.width = layoutWidth
            view.layoutParams.height = radioHeight
        } else {
            view.layoutParams = GridLayoutManager.LayoutParams(layoutWidth, radioHeight)
        }
    }

    /**
     * With a matching id the result is false while Connected or Connecting and true in any other
     * state; with a different id it is always false.
     */
    private fun shouldShowSelection(shortcut: ShortcutV2Model, selection: String?, connectionState: ConnectionState): Boolean {
        return if (shortcut.id == selection) {
            when (connectionState) {
                ConnectionState.Connected -> false
                ConnectionState.Connecting -> false
                else -> true
            }

        } else {
            false
        }
    }
}
