/*
 * Epoxy header row shown above the Recent section; it has no attributes, so its layout is static
 * and bind has nothing to set.
 */
package com.dorbevan.clearvpn.android.presentation.shortcut

import com.airbnb.epoxy.EpoxyModelClass
import com.dorbevan.clearvpn.android.databinding.ItemShortcutGroupShortcutsHeaderRecentBinding
import base.BindableItemModel

@EpoxyModelClass
abstract class ShortcutsHeaderRecent :
    BindableItemModel<ItemShortcutGroupShortcutsHeaderRecentBinding>() {

    override fun ItemShortcutGroupShortcutsHeaderRecentBinding.bind() {
        // no-op
    }
}
