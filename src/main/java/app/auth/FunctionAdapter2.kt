/*
 * Wraps a one-argument Kotlin lambda as both an Rx Function and an Rx Consumer, and mode picks the
 * type that the Function form casts its result to.
 */
package app.auth

import app.api.model.PickAllShortcutsV4ResponseApiModel
import app.bundles.ShortcutV2WithClustersEntity
import io.reactivex.functions.Consumer
import io.reactivex.functions.Function

class FunctionAdapter2(
    val function: (Any?) -> Any?,
    val mode: Int,
) : Function<Any?, Any?>, Consumer<Any?> {

    override fun accept(t: Any?) {
       function(t)
    }

    override fun apply(t: Any): Any? = when(mode){
        0 -> function(t) as PickAllShortcutsV4ResponseApiModel?
        else -> function(t) as ShortcutV2WithClustersEntity?
    }
}
