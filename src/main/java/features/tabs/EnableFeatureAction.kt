/*
 * When invoked, switches on the feature with the given id through the fragment's view model.
 */
package features.tabs

import com.dorbevan.clearvpn.android.presentation.features.AdditionalFeaturesFragment

internal class EnableFeatureAction(private val fragment: AdditionalFeaturesFragment) : Function1<Int, Unit> {
   override fun invoke(value: Int) {
      fragment.viewModel.toggleFeatureById(value, true);
   }
}
