/*
 * Lets one Kotlin function act as an RxJava Predicate or Function; test casts the result to
 * Boolean, so a non-Boolean result throws.
 */
package app.auth

import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

class PredicateAdapter(val f: Function1<Any?, Any?>, val key: Int) : Predicate<Any?>, Function<Any?, Any?>
{
  override fun test(t: Any): Boolean {
    return f(t) as Boolean
  }

  override fun apply(t: Any): Any? {
    return f(t)
  }
}
