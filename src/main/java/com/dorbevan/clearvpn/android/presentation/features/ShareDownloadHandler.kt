/*
 * Handles a share-download URL: posts the Sharing effect, then navigates with the SHARE_DOWNLOAD
 * command and the URL packed by actionUrlBundle.
 */
package com.dorbevan.clearvpn.android.presentation.features

import app.support.actionUrlBundle

class ShareDownloadHandler(viewModel: AdditionalFeaturesViewModel) : Function1<String, Unit> {
    val viewModel = viewModel
    override fun invoke(url: String) {
        viewModel.effects.postValue(AdditionalFeaturesViewModel.Effect.Sharing)
        viewModel.openFeature(AdditionalFeaturesFragment.FeatureEnabler.SHARE_DOWNLOAD, url.actionUrlBundle())
    }
}
