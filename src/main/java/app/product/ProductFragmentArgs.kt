/*
 * Navigation arguments for the product screen. fromBundle reads five optional strings from a
 * Bundle, and equals, hashCode and toString compare and print them by value, written out by hand.
 */
package app.product

import android.os.Bundle
import androidx.navigation.NavArgs

class ProductFragmentArgs(
  val product: String? = null,
  val caller: String? = null,
  val utmSource: String? = null,
  val utmMedium: String? = null,
  val utmCampaign: String? = null
) : NavArgs {
  companion object {
    @JvmStatic
    fun fromBundle(bundle: Bundle): ProductFragmentArgs {
      // Sets the bundle's class loader to this class's own before any value is read.
      bundle.classLoader = ProductFragmentArgs::class.java.classLoader
      // Each key is optional, and a missing key gives null. The three utm values use snake_case
      // keys such as utm_source, unlike their property names.
      val __product : String?
      if (bundle.containsKey("product")) {
        __product = bundle.getString("product")
      } else {
        __product = null
      }
      val __caller : String?
      if (bundle.containsKey("caller")) {
        __caller = bundle.getString("caller")
      } else {
        __caller = null
      }
      val __utmSource : String?
      if (bundle.containsKey("utm_source")) {
        __utmSource = bundle.getString("utm_source")
      } else {
        __utmSource = null
      }
      val __utmMedium : String?
      if (bundle.containsKey("utm_medium")) {
        __utmMedium = bundle.getString("utm_medium")
      } else {
        __utmMedium = null
      }
      val __utmCampaign : String?
      if (bundle.containsKey("utm_campaign")) {
        __utmCampaign = bundle.getString("utm_campaign")
      } else {
        __utmCampaign = null
      }
      return ProductFragmentArgs(__product, __caller, __utmSource, __utmMedium, __utmCampaign)
    }
  }

  /**
   * Two instances are equal only when all five fields match, with null equal to null.
   */
  override fun equals(other: Any?): Boolean {
    if (this === other) return true
    if (other !is ProductFragmentArgs) return false
    if (this.product != other.product) return false
    if (this.caller != other.caller) return false
    if (this.utmSource != other.utmSource) return false
    if (this.utmMedium != other.utmMedium) return false
    if (this.utmCampaign != other.utmCampaign) return false
    return true
  }

  override fun hashCode(): Int {
    // Null fields count as 0. For example, product "a" (hash 97) with all else null gives 97 × 31⁴
    // = 89581537.
    var result = product?.hashCode() ?: 0
    result = 31 * result + (caller?.hashCode() ?: 0)
    result = 31 * result + (utmSource?.hashCode() ?: 0)
    result = 31 * result + (utmMedium?.hashCode() ?: 0)
    result = 31 * result + (utmCampaign?.hashCode() ?: 0)
    return result
  }

  /**
   * Prints like a data class, e.g. ProductFragmentArgs(product=x, caller=null, utmSource=null,
   * utmMedium=null, utmCampaign=null).
   */
  override fun toString(): String {
    val sb = StringBuilder()
    sb.append("ProductFragmentArgs(")
    sb.append("product=")
    sb.append(product)
    sb.append(", ")
    sb.append("caller=")
    sb.append(caller)
    sb.append(", ")
    sb.append("utmSource=")
    sb.append(utmSource)
    sb.append(", ")
    sb.append("utmMedium=")
    sb.append(utmMedium)
    sb.append(", ")
    sb.append("utmCampaign=")
    sb.append(utmCampaign)
    sb.append(")")
    return sb.toString()
  }
}
