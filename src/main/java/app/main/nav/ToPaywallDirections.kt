/*
 * Navigation directions for the to_paywall action: four optional strings and an onboarding flag go
 * into the argument Bundle, and the same five values define toString, equals and hashCode, so
 * directions built with identical arguments compare equal.
 */
package app.main.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorbevan.clearvpn.android.R.id as ViewIds

class ToPaywallDirections(
	val caller: String? = null,
	val utmSource: String? = null,
	val utmMedium: String? = null,
	val utmCampaign: String? = null,
	val isOnboarding: Boolean = false
) : NavDirections {
	override fun getActionId(): Int = ViewIds.to_paywall
	override fun getArguments(): Bundle {
			val result = Bundle()
			result.putString("caller", this.caller)
			// The UTM values use snake_case keys, unlike the camelCase property names, so any
			// reader of this Bundle has to use these spellings.
			result.putString("utm_source", this.utmSource)
			result.putString("utm_medium", this.utmMedium)
			result.putString("utm_campaign", this.utmCampaign)
			result.putBoolean("isOnboarding", this.isOnboarding)
			return result
		}
	override fun toString(): String =
			"ToPaywall(caller=$caller, utmSource=$utmSource, utmMedium=$utmMedium, utmCampaign=$utmCampaign, isOnboarding=$isOnboarding)"
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ToPaywallDirections) return false
		if (caller != other.caller) return false
		if (utmSource != other.utmSource) return false
		if (utmMedium != other.utmMedium) return false
		if (utmCampaign != other.utmCampaign) return false
		if (isOnboarding != other.isOnboarding) return false
		return true
	}
	override fun hashCode(): Int {
		// Folds each field with multiplier 31, counting null as 0 and the flag as 1 or 0; with all
		// defaults every term is 0, so the hash is 0.
		var result = caller?.hashCode() ?: 0
		result = 31 * result + (utmSource?.hashCode() ?: 0)
		result = 31 * result + (utmMedium?.hashCode() ?: 0)
		result = 31 * result + (utmCampaign?.hashCode() ?: 0)
		result = 31 * result + (if (isOnboarding) 1 else 0)
		return result
	}
}
