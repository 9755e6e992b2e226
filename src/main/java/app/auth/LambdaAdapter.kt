package app.auth

import io.reactivex.functions.Consumer
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

// key tells the call sites apart; every key forwards to f
class LambdaAdapter(val f: Function1<Any?, Any?>, val key: Int) : Consumer<Any?>, Function<Any?, Any?>, Predicate<Any?>
{
  override fun accept(value: Any?) {
    f(value)
  }

  override fun apply(t: Any): Any? {
    return f(t)
  }

  /**
   * This throws unless f returns a non-null Boolean.
   */
  override fun test(t: Any): Boolean {
    return f(t) as Boolean
  }
}
