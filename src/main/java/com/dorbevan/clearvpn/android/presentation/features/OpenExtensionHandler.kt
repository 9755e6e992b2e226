/*
 * Handles an extension URL: posts the Sharing effect, navigates with the EXTENSION command and the
 * URL bundle, then records through the repository that the extension was opened.
 */
package com.dorbevan.clearvpn.android.presentation.features

import app.support.actionUrlBundle

class OpenExtensionHandler(viewModel: AdditionalFeaturesViewModel) : Function1<String, Unit> {
    val viewModel = viewModel
    override fun invoke(url: String) {
        viewModel.effects.postValue(AdditionalFeaturesViewModel.Effect.Sharing)
        viewModel.openFeature(AdditionalFeaturesFragment.FeatureEnabler.EXTENSION, url.actionUrlBundle())
        viewModel.setChromeExtOpenedUseCase.repository.markChromeExtOpened()
    }
}
