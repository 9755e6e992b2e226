/*
 * An RxJava mapping function that applies the wrapped function, then casts the result according to
 * kind. Kind 0 expects b_2 and any other kind expects a Triple. A result of the wrong type throws
 * ClassCastException.
 */
package app.vpn

import io.reactivex.functions.Function as Callable2
import tuples.Triple

class MappingFunction(private val function: (Any?) -> Any?, private val kind: Int) : Callable2<Any, Any?> {

  override fun apply(o: Any): Any? {
    when (kind) {
      0 -> {
        return function.invoke(o) as com.android.billingclient.api.b_2
      }
      else -> {
        return function.invoke(o) as Triple<*, *, *>
      }
    }
  }
}
