/*
 * Adapts one lambda to RxJava's Consumer, Predicate and Function. test and apply cast its result,
 * so a non-Boolean or non-entity value throws ClassCastException.
 */
package app.vpn

import app.bundles.ShortcutV2WithClustersEntity

class FunctionConsumer6(val handler: (Any?) -> Any?) :
    io.reactivex.functions.Consumer<Any?>,
    io.reactivex.functions.Predicate<Any?>,
    io.reactivex.functions.Function<Any?, ShortcutV2WithClustersEntity> {

    override fun accept(value: Any?) {
        handler(value)
    }

    override fun test(value: Any?): Boolean {
        return handler(value) as Boolean
    }

    override fun apply(value: Any?): ShortcutV2WithClustersEntity {
        return handler(value) as ShortcutV2WithClustersEntity
    }
}
