package app.auth

import app.api.model.RestoreAccountByStoreReceiptResponseApiModel
import io.reactivex.MaybeSource
import io.reactivex.functions.Function

/**
 * Applies [function] and casts its result to the type chosen by [kind].
 */
class Mapper4(
    @JvmField val function: Function1<Any?, Any?>,
    @JvmField val kind: Int,
) : Function<Any?, Any?> {

    override fun apply(value: Any): Any? =
        when (kind) {
            // Kind 0 gives the store-receipt restore response; any other kind casts to MaybeSource.
            0 -> function.invoke(value) as RestoreAccountByStoreReceiptResponseApiModel?
            else -> function.invoke(value) as MaybeSource<*>?
        }
}
