/*
 * Placeholder row shown while the app list loads. The shimmer animation starts when the row is
 * bound and stops on unbind, so a recycled or detached view does not keep animating.
 */
package com.dorbevan.clearvpn.android.presentation.settings.splittunnel

import base.BindableItemModel
import com.airbnb.epoxy.EpoxyModelClass
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.databinding.ViewProgressSplitBinding

@EpoxyModelClass(layout = R.layout.view_progress_split)
abstract class SplitTunnelLoaderItemModel : BindableItemModel<ViewProgressSplitBinding>() {

    override fun ViewProgressSplitBinding.bind() {
        vShimmerContainerSplitTunnelProgress.startShimmer()
    }

    override fun ViewProgressSplitBinding.unbind() {
        vShimmerContainerSplitTunnelProgress.stopShimmer()
    }
}
