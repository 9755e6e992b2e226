/*
 * Navigation directions for the to_billing_retry action that carry one optional caller string;
 * equality and hashCode depend on caller alone, so two instances with the same caller compare
 * equal.
 */
package app.main.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorbevan.clearvpn.android.R.id as ViewIds

class ToBillingRetryDirections(
	val caller: String? = null
) : NavDirections {
	override fun getActionId(): Int = ViewIds.to_billing_retry
	override fun getArguments(): Bundle {
			val result = Bundle()
			// A null caller is still written under this key.
			result.putString("caller", this.caller)
			return result
		}
	override fun toString(): String = "ToBillingRetry(caller=$caller)"
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ToBillingRetryDirections) return false
		if (caller != other.caller) return false
		return true
	}
	override fun hashCode(): Int = caller?.hashCode() ?: 0
}
