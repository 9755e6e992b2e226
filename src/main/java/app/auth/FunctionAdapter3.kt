/*
 * Adapts the one-argument Kotlin function f to RxJava's Function by forwarding each value.
 */
package app.auth

import io.reactivex.functions.Function

class FunctionAdapter3(val f: Function1<Any?, Any?>, val key: Int) : Function<Any?, Any?>
{
  override fun apply(t: Any): Any? {
    return f(t)
  }
}
