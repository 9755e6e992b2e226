/*
 * Epoxy row shown in place of picker results when filtering leaves nothing; it picks its message
 * by whether hashtag filters were active.
 */
package com.dorbevan.clearvpn.android.presentation.shortcut

import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.databinding.ItemDetailShortcutSearchEmptyBinding
import base.BindableItemModel

@EpoxyModelClass
abstract class ShortcutsSearchEmptyItemModel :
    BindableItemModel<ItemDetailShortcutSearchEmptyBinding>() {

    /**
     * withHashtag is a hashed attribute, so switching it between builds makes Epoxy rebind the row
     * with the other text.
     */
    @EpoxyAttribute
    var withHashtag: Boolean = false

    override fun ItemDetailShortcutSearchEmptyBinding.bind() {
        tvShortcutDetailPickerSearchEmpty.setText(
            if (withHashtag) {
                R.string.shortcut_detail_search_empty_hashtag
            } else {
                R.string.shortcut_detail_search_empty
            }
        )
    }
}
