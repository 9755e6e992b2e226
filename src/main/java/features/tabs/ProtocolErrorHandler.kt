package features.tabs

import com.dorbevan.clearvpn.android.presentation.features.AdditionalFeaturesViewModel

/**
 * Forwards protocol-related failures to the view model's error channel.
 */
internal class ProtocolErrorHandler(private val viewModel: AdditionalFeaturesViewModel) : Function1<Throwable, Unit> {
   public override fun invoke(error: Throwable) {
      viewModel.postError(error);
   }
}
