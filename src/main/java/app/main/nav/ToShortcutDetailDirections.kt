/*
 * Navigation directions for the to_shortcut_detail action that carry six optional strings: group
 * id and slug, caller and three UTM values. The Bundle, toString, equals and hashCode all use
 * these six fields, so equal arguments give equal directions.
 */
package app.main.nav

import android.os.Bundle
import androidx.navigation.NavDirections
import com.dorbevan.clearvpn.android.R.id as ViewIds

class ToShortcutDetailDirections(
	val groupId: String? = null,
	val groupSlug: String? = null,
	val caller: String? = null,
	val utmSource: String? = null,
	val utmMedium: String? = null,
	val utmCampaign: String? = null
) : NavDirections {
	override fun getActionId(): Int = ViewIds.to_shortcut_detail
	override fun getArguments(): Bundle {
			val result = Bundle()
			// Both group identifiers are written even when null; nothing here requires either of
			// them to be set.
			result.putString("groupId", this.groupId)
			result.putString("groupSlug", this.groupSlug)
			result.putString("caller", this.caller)
			// UTM keys are snake_case, the same keys ToPaywallDirections writes.
			result.putString("utm_source", this.utmSource)
			result.putString("utm_medium", this.utmMedium)
			result.putString("utm_campaign", this.utmCampaign)
			return result
		}
	override fun toString(): String =
			"ToShortcutDetail(groupId=$groupId, groupSlug=$groupSlug, caller=$caller, utmSource=$utmSource, utmMedium=$utmMedium, utmCampaign=$utmCampaign)"
	override fun equals(other: Any?): Boolean {
		if (this === other) return true
		if (other !is ToShortcutDetailDirections) return false
		if (groupId != other.groupId) return false
		if (groupSlug != other.groupSlug) return false
		if (caller != other.caller) return false
		if (utmSource != other.utmSource) return false
		if (utmMedium != other.utmMedium) return false
		if (utmCampaign != other.utmCampaign) return false
		return true
	}
	override fun hashCode(): Int {
		// Uses the same 31-multiplier fold as the other directions, with null counting as 0, so a
		// default instance hashes to 0.
		var result = groupId?.hashCode() ?: 0
		result = 31 * result + (groupSlug?.hashCode() ?: 0)
		result = 31 * result + (caller?.hashCode() ?: 0)
		result = 31 * result + (utmSource?.hashCode() ?: 0)
		result = 31 * result + (utmMedium?.hashCode() ?: 0)
		result = 31 * result + (utmCampaign?.hashCode() ?: 0)
		return result
	}
}
