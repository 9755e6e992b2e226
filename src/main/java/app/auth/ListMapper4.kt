package app.auth

import app.api.model.GetProfileResponseApiModel
import app.api.model.SignUpResponseApiModel
import io.reactivex.MaybeSource
import io.reactivex.functions.Function

/**
 * Applies [function] and casts its result to the type chosen by [kind].
 */
class ListMapper4(
    @JvmField val function: Function1<Any?, Any?>,
    @JvmField val kind: Int,
) : Function<Any?, Any?> {

    override fun apply(value: Any): Any? =
        when (kind) {
            // Kind 0 gives a profile response, then a list, MaybeSource, and any other kind a sign-up
            // response.
            0 -> function.invoke(value) as GetProfileResponseApiModel?
            1 -> function.invoke(value) as List<*>?
            2 -> function.invoke(value) as MaybeSource<*>?
            else -> function.invoke(value) as SignUpResponseApiModel?
        }
}
