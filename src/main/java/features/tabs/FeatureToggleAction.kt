/*
 * Handles a tab toggle by finding the tab with the matching order in the view model's current
 * state. It then passes that tab to processFeature with the new enabled value.
 */
package features.tabs

import app.model.FeatureTab
import com.dorbevan.clearvpn.android.presentation.features.AdditionalFeaturesFragment

internal class FeatureToggleAction(private val fragment: AdditionalFeaturesFragment) : Function2<Int, Boolean, Unit> {
   override fun invoke(order: Int, enabled: Boolean) {
      val viewModel = fragment.viewModel;
      val feature = viewModel.state.value;
      // If the state is null or no tab has that order, the toggle does nothing.
      if (feature != null) {
         val tab = feature.additionalFeatures.firstOrNull { it.order == order };
         // Only enhancer tabs can be switched on or off from the list.
         if (tab != null && tab is FeatureTab.EnhancersTab) {
            viewModel.processFeature(tab, isEnabled = enabled);
         }
      }
   }
}
