/*
 * Navigation arguments for the enhancers screen, holding only an optional caller tag that is read
 * from a Bundle.
 */
package ui.listeners

import android.os.Bundle
import androidx.navigation.NavArgs

data class EnhancersFragmentArgs(
  val caller: String? = null
) : NavArgs {
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other == null || this::class != other::class) return false
    other as EnhancersFragmentArgs

    return caller == other.caller
  }

  override fun hashCode(): Int {
    // A null caller hashes to 0 through Kotlin's nullable hashCode, which agrees with equals
    // comparing caller alone.
    var result = caller.hashCode()
    return result
  }

  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): EnhancersFragmentArgs {
      bundle.classLoader = EnhancersFragmentArgs::class.java.classLoader
      var __caller : String?
      if (bundle.containsKey("caller")) {
        __caller = bundle.getString("caller")
      } else {
        __caller = null
      }
      return EnhancersFragmentArgs(__caller)
    }
  }
}
