/*
 * Maps a connectivity flag to ConnectionState, true to Online and false to Offline, and pushes it
 * into the network status pipe.
 */
package app.glue

import app.model.ConnectionState
import com.dorbevan.clearvpn.android.presentation.DeepLinkViewModel

class OnlineStatusLambda(private val viewModel: DeepLinkViewModel) : Function1<Boolean, Unit> {
    override fun invoke(it: Boolean) {
        viewModel.pushNetworkStatusUseCase.networkStatusPipe.state.onNext(if (it) ConnectionState.Online else ConnectionState.Offline)
    }
}
