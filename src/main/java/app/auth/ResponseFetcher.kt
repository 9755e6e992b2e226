package app.auth

import app.api.model.PickAllShortcutsV4ResponseApiModel
import app.api.model.ShortcutsRequest
import io.reactivex.Single as p_2

/**
 * Loads all shortcuts for the given request as a single-value stream.
 */
interface ResponseFetcher {

    fun fetch(
        request: ShortcutsRequest,
    ): p_2<PickAllShortcutsV4ResponseApiModel>
}
