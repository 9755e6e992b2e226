/*
 * Adapts one Kotlin function to both the RxJava 3 Consumer and Function interfaces. Whatever kind
 * holds, each entry point just invokes the function with the value: accept discards the result and
 * apply returns it.
 */
package app.vpn

import io.reactivex.rxjava3.functions.Consumer
import io.reactivex.rxjava3.functions.Function

class FunctionAdapter(private val function: Function1<Any?, Any?>, private val kind: Int) : Consumer<Any?>, Function<Any?, Any?> {
    private fun accept0(`val`: Any?) {
        when (kind) {
            0 -> function.invoke(`val`)
            1 -> function.invoke(`val`)
            else -> function.invoke(`val`)
        }
    }

    private fun apply0(`val`: Any?): Any? =
        when (kind) {
            0 -> function.invoke(`val`)
            else -> function.invoke(`val`)
        }

    override fun accept(param: Any?) {
        accept0(param)
    }

    override fun apply(param: Any?): Any? =
        apply0(param)
}
