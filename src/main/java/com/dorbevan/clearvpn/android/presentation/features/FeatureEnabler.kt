/*
 * Marks the quick settings tile as added by setting its flag to true through the fragment's view
 * model.
 */
package com.dorbevan.clearvpn.android.presentation.features

class FeatureEnabler(private val fragment: AdditionalFeaturesFragment) : Function0<Unit> {
  override fun invoke() {
    fragment.viewModel().setQuickSettingsTileAddedUseCase.setFlag(true)
  }
}
