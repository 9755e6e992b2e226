/*
 * Abstracts fetching the shortcuts response for a ShortcutsRequest as a one-shot Rx Single.
 */
package app.auth

import app.api.model.PickAllShortcutsV4ResponseApiModel
import app.api.model.ShortcutsRequest
import io.reactivex.Single

interface ResponseFetcher {

    fun fetch(
        request: ShortcutsRequest,
    ): Single<PickAllShortcutsV4ResponseApiModel>
}
