/*
 * Row shown when a search matches no apps. bind sets nothing, so all of its content comes from the
 * static layout.
 */
package com.dorbevan.clearvpn.android.presentation.settings.splittunnel

import base.BindableItemModel
import com.airbnb.epoxy.EpoxyModelClass
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.databinding.ItemSplitAppsSearchEmptyBinding

@EpoxyModelClass(layout = R.layout.item_split_apps_search_empty)
abstract class InstalledAppsSearchEmptyItemModel :
    BindableItemModel<ItemSplitAppsSearchEmptyBinding>() {

    override fun ItemSplitAppsSearchEmptyBinding.bind() {
    }
}
