/*
 * Passes each deep-link event and the held activity to the view model, without the confirm step of
 * ConfirmLambda.
 */
package app.glue

import android.app.Activity
import app.api.DeepLinkEvent
import com.dorbevan.clearvpn.android.presentation.DeepLinkViewModel

class ShowResultLambda(private val viewModel: DeepLinkViewModel, private val activity: Activity) : Function1<DeepLinkEvent, Unit> {
    override fun invoke(it: DeepLinkEvent) {
        viewModel.onDeepLinkEvent(it, activity)
    }
}
