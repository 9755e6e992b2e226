/*
 * Epoxy header row above the All list that shows the label of the current sort mode and forwards
 * taps to a listener.
 */
package com.dorbevan.clearvpn.android.presentation.shortcut

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyAttribute.Option.DoNotHash
import com.airbnb.epoxy.EpoxyModelClass
import com.dorbevan.clearvpn.android.databinding.ItemShortcutGroupShortcutsHeaderAllBinding
import app.ui.shortcut.NodeSortMode
import base.BindableItemModel

@EpoxyModelClass
abstract class ShortcutsHeaderAll :
    BindableItemModel<ItemShortcutGroupShortcutsHeaderAllBinding>() {

    @EpoxyAttribute
    var sortMode: NodeSortMode = NodeSortMode.Ping

    /**
     * DoNotHash keeps a fresh lambda from counting as a model change, so only a sortMode
     * difference causes a rebind.
     */
    @EpoxyAttribute(DoNotHash)
    var headerClickListener: (() -> Unit)? = null

    override fun ItemShortcutGroupShortcutsHeaderAllBinding.bind() {
        root.setOnClickListener { headerClickListener?.invoke() }
        tvShortcutsSortMode.setText(sortMode.labelRes)
    }

    /**
     * Clearing the click listener on unbind drops the view's reference to the lambda when the view
     * is recycled.
     */
    override fun ItemShortcutGroupShortcutsHeaderAllBinding.unbind() {
        root.setOnClickListener(null)
    }
}
