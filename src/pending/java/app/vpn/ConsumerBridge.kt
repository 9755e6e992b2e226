/*
 * The same adapter as ConsumerAdapter: each accepted value is passed unchanged to the wrapped
 * function.
 */
package app.vpn

import io.reactivex.functions.Consumer as Consumer2

class ConsumerBridge(private val function: (Any?) -> Unit) : Consumer2<Any?> {

  override fun accept(o: Any?) {
    function.invoke(o)
  }
}
