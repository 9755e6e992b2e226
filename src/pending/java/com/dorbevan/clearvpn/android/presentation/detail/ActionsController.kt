/*
 * Turns a list of action items into one Epoxy row each. The row whose id equals the selection is
 * marked selected, and every row shows loading while the connection state is Connecting.
 */
package com.dorbevan.clearvpn.android.presentation.detail

import com.airbnb.epoxy.Typed3EpoxyController
import ke.ActionItem
import app.api.model.ConnectionState
import se.ActionItemModel_

class ActionsController : Typed3EpoxyController<String, ConnectionState, List<ActionItem>>() {

    var actionClickListener: ((id: String, modelPosition: Int, index: Int) -> Unit)? = null

    /**
     * Epoxy calls this with the three values from setData, so a new selection or connection state
     * rebuilds every row.
     */
    override fun buildModels(selection: String, state: ConnectionState, data: List<ActionItem>) {
        data.forEach { item ->
            ActionItemModel_()
                .apply {
                    id(item.id)
                    key(item.id)
                    title(item.title)
                    subtitle(item.subtitle)
                    icon(item.icon)
                    loading(state == ConnectionState.Connecting)
                    selected(item.id == selection)
                    // The listener is read at build time, so it must be set before setData; rows
                    // built earlier keep a null listener.
                    clickListener(actionClickListener)
                }
                .also(::add)
        }
    }
}
