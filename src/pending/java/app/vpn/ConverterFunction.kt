/*
 * Adapts a Kotlin function to Callable2 and casts its result to the type that variant selects.
 */
package app.vpn

import app.bundles.ProductsBundle
import app.detail.DetailResult
import app.util.Callable2

class ConverterFunction(
    @JvmField val convert: Function1<Any?, Any?>,
    @JvmField val variant: Int
) : Callable2<Any?, Any?> {

    // Variant 0 yields a ProductsBundle, any other variant a DetailResult
    override fun apply(obj: Any?): Any? {
        return when (variant) {
            // A non-null result of another type throws ClassCastException.
            0 -> convert(obj) as ProductsBundle?
            else -> convert(obj) as DetailResult?
        }
    }
}
