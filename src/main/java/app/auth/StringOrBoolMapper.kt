package app.auth

import io.reactivex.functions.Function

/**
 * Applies [function] and casts its result to a string or a boolean, as chosen by [kind].
 */
class StringOrBoolMapper(
    @JvmField val function: Function1<Any?, Any?>,
    @JvmField val kind: Int,
) : Function<Any?, Any?> {

    override fun apply(value: Any): Any? =
        when (kind) {
            // Kind 0 casts the result to String; any other kind to Boolean, null passing through.
            0 -> function.invoke(value) as String?
            else -> function.invoke(value) as Boolean?
        }
}
