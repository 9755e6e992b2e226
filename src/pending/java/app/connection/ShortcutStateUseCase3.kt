package app.connection

import app.model.Outcome
import app.service.ShortcutResult
import app.usecase.SingleSubscriberBase
import app.vpn.MainViewModel
import io.reactivex.Single

class ShortcutStateUseCase3(val shortcutService: MainViewModel) : SingleSubscriberBase<Outcome>() {

    override fun createSingle(): Single<Outcome> {
        // Failed always maps to TimedOut; Completed keeps its elapsed time.
        return shortcutService.observeErrors().map {
            when (it) {
                is ShortcutResult.Failed -> Outcome.Failure.TimedOut
                is ShortcutResult.Completed -> Outcome.Success(it.timeTaken)
            }
        }
    }

}
