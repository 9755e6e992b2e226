/*
 * A Callable whose kind selects the work. Kind 0 fetches server info through ServerInfoSync's api;
 * any other kind returns the size of the holder's text. A source that does not match its kind
 * fails the cast.
 */
package app.vpn

import encoding.CharsetUtils
import java.util.concurrent.Callable
import requests.ServerInfoRequest

class CallableTask(private val source: Any, private val kind: Int) : Callable<Any> {

  override fun call(): Any {
    when (kind) {
      0 -> {
        return (source as ServerInfoSync).api.fetch(ServerInfoRequest())
      }
      else -> {
        return (source as CharsetUtils.Holder).text().size
      }
    }
  }
}
