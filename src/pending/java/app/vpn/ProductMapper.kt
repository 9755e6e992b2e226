/*
 * A mapping function that applies the wrapped mapper and checks the result type by kind. Kind 0
 * expects a JoinedProductEntity and any other kind a String; a mismatch throws ClassCastException.
 */
package app.vpn

import app.bundles.JoinedProductEntity
import io.reactivex.functions.Function as Callable2

class ProductMapper(private val mapper: (Any?) -> Any?, private val kind: Int) : Callable2<Any, Any?> {

  override fun apply(o: Any): Any? {
    when (kind) {
      0 -> {
        return mapper.invoke(o) as JoinedProductEntity
      }
      else -> {
        return mapper.invoke(o) as String
      }
    }
  }
}
