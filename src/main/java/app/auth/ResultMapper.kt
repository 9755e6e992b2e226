/*
 * Rx mapping function that casts mapper's result according to kind: 0 to
 * VerifyOneTimeCodeResponseApiModel, any other value to CountryGroup. A mismatched result throws
 * ClassCastException.
 */
package app.auth

import app.bundles.CountryGroup
import app.api.model.VerifyOneTimeCodeResponseApiModel

class ResultMapper(val mapper: Function1<Any?, Any?>, val kind: Int): io.reactivex.functions.Function<Any?, Any?> {
    override fun apply(t: Any): Any? = when(kind) {
        0 -> mapper(t) as VerifyOneTimeCodeResponseApiModel
        else -> mapper(t) as CountryGroup
    }
}
