package app.connection

import app.usecase.NoParamUseCase
import app.vpn.MainViewModel
import io.reactivex.Flowable as d_2

class ShortcutsUseCase(private val shortcuts: MainViewModel) : NoParamUseCase<Unit>() {
    override fun createSingle(): d_2<Unit> {
        // Passes the retry stream through unchanged; values carry no data beyond Unit.
        return shortcuts.observeRetries()
    }
}
