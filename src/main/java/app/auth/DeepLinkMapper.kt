/*
 * Adapts f to RxJava's Function, casting it to a one-argument Kotlin function on each call.
 */
package app.auth

import io.reactivex.functions.Function

class DeepLinkMapper(val f: Any, val key: Int) : Function<Any?, Any?>
{
  override fun apply(t: Any): Any? {
    return (f as Function1<Any?, Any?>)(t)
  }
}
