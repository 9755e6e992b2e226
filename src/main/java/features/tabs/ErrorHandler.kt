/*
 * Passes each error to the view model's postError. It serves as the failure handler for the
 * profile URL request.
 */
package features.tabs

import com.dorbevan.clearvpn.android.presentation.features.AdditionalFeaturesViewModel

internal class ErrorHandler(private val viewModel: AdditionalFeaturesViewModel) : Function1<Throwable, Unit> {
   public override fun invoke(error: Throwable) {
      viewModel.postError(error);
   }
}
