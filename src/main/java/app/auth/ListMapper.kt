package app.auth

import app.bundles.CountryGroup
import app.api.model.SignInResponseApiModel
import io.reactivex.functions.Function
import java.util.ArrayList

/**
 * Applies [function] and casts its result to the type chosen by [kind].
 */
class ListMapper(
    @JvmField val function: Function1<Any?, Any?>,
    @JvmField val kind: Int,
) : Function<Any?, Any?> {

    override fun apply(value: Any): Any? =
        when (kind) {
            // Kind 0 gives a sign-in response, kind 1 a country group, any other kind an
            // ArrayList.
            0 -> function.invoke(value) as SignInResponseApiModel?
            1 -> function.invoke(value) as CountryGroup?
            else -> function.invoke(value) as ArrayList<*>?
        }
}
