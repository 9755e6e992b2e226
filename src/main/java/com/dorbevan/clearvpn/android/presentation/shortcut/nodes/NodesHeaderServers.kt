/*
 * An item model for the fixed servers header, whose `bind` sets nothing because the layout has no
 * dynamic content.
 */
package com.dorbevan.clearvpn.android.presentation.shortcut.nodes

import com.dorbevan.clearvpn.android.databinding.ItemShortcutGroupNodesHeaderBinding
import base.BindableItemModel

abstract class NodesHeaderServers : BindableItemModel<ItemShortcutGroupNodesHeaderBinding>() {

    override fun ItemShortcutGroupNodesHeaderBinding.bind() {
    }

}
