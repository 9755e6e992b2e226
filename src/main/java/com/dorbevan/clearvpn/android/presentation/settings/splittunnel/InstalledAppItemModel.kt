/*
 * Defines one row of the split-tunnel app list. bind writes the app name, shows or hides the
 * selection marks according to selected, and wires the row's option area so a click reports
 * packageName to onClickedListener. unbind clears the row background and the click listener, so a
 * recycled view keeps no stale handler.
 */
package com.dorbevan.clearvpn.android.presentation.settings.splittunnel

import app.support.ViewUtils
import base.BindableItemModel
import com.airbnb.epoxy.EpoxyAttribute
import com.airbnb.epoxy.EpoxyModelClass
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.databinding.ItemSplitTunnelAppBinding

@EpoxyModelClass(layout = R.layout.item_split_tunnel_app)
abstract class InstalledAppItemModel : BindableItemModel<ItemSplitTunnelAppBinding>() {

    @EpoxyAttribute
    var packageName: String = ""

    @EpoxyAttribute
    var onClickedListener: ((String) -> Unit)? = null

    @EpoxyAttribute
    var selected: Boolean = false

    @EpoxyAttribute
    var appName: String = ""

    override fun ItemSplitTunnelAppBinding.bind() {
        tvSplitTunnelAppTitle.text = appName
        if (selected) {
            ViewUtils.visible(ivSplitOptionSelected)
            ViewUtils.visible(vSplitTunnelSelectedOverlay)
            ViewUtils.visible(ivSplitProtection)
        } else {
            // When the row is not selected, the check mark is made invisible so it keeps its
            // layout space, while the overlay and protection icon are gone and take no space.
            ViewUtils.invisible(ivSplitOptionSelected)
            ViewUtils.gone(vSplitTunnelSelectedOverlay)
            ViewUtils.gone(ivSplitProtection)
        }
        flSplitOption.setOnClickListener {
            onClickedListener?.invoke(packageName)
        }
    }

    override fun ItemSplitTunnelAppBinding.unbind() {
        clSplitTunnelAppItem.setBackgroundResource(0)
        flSplitOption.setOnClickListener(null)
    }
}
