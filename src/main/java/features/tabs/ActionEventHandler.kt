/*
 * Sends each user action from the additional features screen to the view model. Most branches
 * record an analytics event, then either start a use case, whose subscription is added to the view
 * model's disposables, or navigate to a destination with optional bundle arguments. Use case
 * results come back through the handler objects passed to execute. Actions that match no branch
 * are ignored.
 */
package features.tabs

import app.analytics.AppEvent
import app.model.AuthAction
import app.model.OAuthRequestMapper
import app.model.Slot
import app.model.ToggleEnhancerRequest
import app.navigation.ProductsNewFragmentArgs
import app.usecase.DisposableUtils
import app.usecase.execute
import com.dorbevan.clearvpn.android.presentation.features.AdditionalFeaturesFragment
import com.dorbevan.clearvpn.android.presentation.features.AdditionalFeaturesViewModel
import com.dorbevan.clearvpn.android.presentation.features.ConnectShortcutAction as EnhancerToggledHandler
import com.dorbevan.clearvpn.android.presentation.features.OpenExtensionHandler
import com.dorbevan.clearvpn.android.presentation.features.ShareDownloadHandler as ProfileUrlHandler
import com.dorbevan.clearvpn.android.presentation.signup.SignUpEmailFragmentArgs

internal class ActionEventHandler(private val viewModel: AdditionalFeaturesViewModel) : Function1<AuthAction, Unit> {
   public override fun invoke(action: AuthAction) {
      // Reset and the other object actions are compared with ==. Extension, Auth and
      // ToggleEnhancer are subtypes that carry data, so they are checked with is.
      if (action == AuthAction.Enhancer.Reset) {
         viewModel.analyticsPipe.track(AppEvent.Acknowledged);
         // The effect is reset to Idle before the profile URL request starts. Success goes to
         // ProfileUrlHandler and failure goes to ErrorHandler.
         viewModel.effects.postValue(AdditionalFeaturesViewModel.Effect.Idle);
         DisposableUtils.addTo(viewModel.disposables, viewModel.prepareProfileUrlUseCase.execute(Slot.Full, ProfileUrlHandler(viewModel), ErrorHandler(viewModel)));
      } else {
         if (action is AuthAction.Enhancer.Extension) {
            viewModel.analyticsPipe.track(AppEvent.Swiped);
            // The action's isGuest flag is passed unchanged as the first argument of the extension
            // URL request.
            val authorized = action.isGuest;
            viewModel.effects.postValue(AdditionalFeaturesViewModel.Effect.Idle);
            DisposableUtils.addTo(viewModel.disposables, viewModel.prepareChromeExtensionUrlUseCase.execute(authorized, OpenExtensionHandler(viewModel), ConnectErrorHandler(viewModel)));
         } else if (action == AuthAction.Enhancer.Open) {
            // The paywall receives the source name additional_features in its arguments.
            val bundle: android.os.Bundle = ProductsNewFragmentArgs("additional_features").toBundle();
            viewModel.navigate(AdditionalFeaturesFragment.Destination.PAYWALL, bundle);
         } else if (action is AuthAction.Account.Auth) {
            // The sign-up screen gets true as its first argument, along with the same caller name.
            val bundle: android.os.Bundle = SignUpEmailFragmentArgs(true, caller = "additional_features").toBundle();
            viewModel.navigate(AdditionalFeaturesFragment.Destination.AUTH, bundle);
         } else if (action == AuthAction.Account.Cancel) {
            viewModel.analyticsPipe.track(AppEvent.Accepted);
            viewModel.navigate(AdditionalFeaturesFragment.Destination.DEVICES, null);
         } else if (action is AuthAction.Enhancer.ToggleEnhancer) {
            viewModel.analyticsPipe.track(AppEvent.FeaturesLoaded(action.enabled));
            // The request always targets ClearWeb, and the enabled flag comes from the action. No
            // error handler is passed here.
            DisposableUtils.addTo(
               viewModel.disposables,
               viewModel.toggleEnhancerUseCase.execute(
                  ToggleEnhancerRequest(OAuthRequestMapper.ClearWeb, action.enabled),
                  EnhancerToggledHandler(viewModel)
               )
            );
         } else if (action == AuthAction.Enhancer.Clear) {
            viewModel.analyticsPipe.track(AppEvent.Saved);
            viewModel.navigate(AdditionalFeaturesFragment.Destination.ADD_TILE, null);
         } else if (action == AuthAction.Enhancer.Close) {
            viewModel.analyticsPipe.track(AppEvent.Searched);
            viewModel.navigate(AdditionalFeaturesFragment.Destination.PROTOCOLS, null);
         }
      }
   }
}
