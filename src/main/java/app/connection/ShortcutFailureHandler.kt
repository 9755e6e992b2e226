/*
 * A function value that runs toDurationInfo on an offer with EmptyTextLambda and returns Unit, so
 * the result is discarded.
 */
package app.connection

import app.bundles.EmptyTextLambda
import app.bundles.OfferEntity
import app.bundles.toDurationInfo

val ShortcutFailureHandler: Function1<OfferEntity, Unit> = { offer ->
    offer.toDurationInfo(EmptyTextLambda)
}
