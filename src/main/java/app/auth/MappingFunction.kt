package app.auth

import app.api.model.ProfileApiModel
import app.api.model.SignUpResponseApiModel
import io.reactivex.CompletableSource
import io.reactivex.functions.Function

/**
 * Applies [function] and casts its result to the type chosen by [kind].
 */
class MappingFunction(
    @JvmField val function: Function1<Any?, Any?>,
    @JvmField val kind: Int,
) : Function<Any?, Any?> {

    override fun apply(value: Any): Any? =
        when (kind) {
            // Kind 0 gives a profile, kind 1 a sign-up response, any other kind CompletableSource; a mismatched
            // result throws ClassCastException.
            0 -> function.invoke(value) as ProfileApiModel?
            1 -> function.invoke(value) as SignUpResponseApiModel?
            else -> function.invoke(value) as CompletableSource?
        }
}
