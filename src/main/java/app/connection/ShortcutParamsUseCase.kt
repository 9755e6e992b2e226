/*
 * When executed with a ToggleEnhancerRequest, hands it to MainViewModel.connectTo and returns that
 * Completable unchanged.
 */
package app.connection

import app.model.ToggleEnhancerRequest
import app.usecase.ParamSubscriber
import app.vpn.MainViewModel
import io.reactivex.Completable

class ShortcutParamsUseCase(private val shortcuts: MainViewModel) : ParamSubscriber<ToggleEnhancerRequest>() {

    override fun createObservable(params: ToggleEnhancerRequest): Completable {
        return shortcuts.connectTo(params)
    }
}
