package app.auth

import app.api.model.GetProfileResponseApiModel
import app.api.model.SignUpResponseApiModel
import io.reactivex.MaybeSource as l_2
import io.reactivex.functions.Function as h_2

/**
 * Applies [function] and casts its result to the type chosen by [kind].
 */
class ListMapper4(
    @JvmField val function: Function1<Any?, Any?>,
    @JvmField val kind: Int,
) : h_2<Any?, Any?> {

    override fun apply(value: Any): Any? =
        when (kind) {
            // Kind 0 gives a profile response, then a list, l_2, and any other kind a sign-up
            // response.
            0 -> function.invoke(value) as GetProfileResponseApiModel?
            1 -> function.invoke(value) as List<*>?
            2 -> function.invoke(value) as l_2<*>?
            else -> function.invoke(value) as SignUpResponseApiModel?
        }
}
