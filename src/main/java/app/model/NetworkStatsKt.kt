/*
 * Extension helpers that turn dashboard stats into display text: the client address or a fallback
 * string, a localized country name with an optional city, and a flag key; the speed-test names
 * delegate to these.
 */
package app.model

import android.content.Context
import androidx.annotation.StringRes
import app.support.getSupportedLocale
import com.dorbevan.clearvpn.android.R
import java.util.Locale

val DashboardStatsModel.isUnset: Boolean get() = clientIp.isEmpty() && countryCode.isEmpty()
fun DashboardStatsModel.nameOrDefault(context: Context, @StringRes resId: Int) = clientIp.ifEmpty { context.getString(resId) }
fun DashboardStatsModel.countryName(context: Context, @StringRes resId: Int = R.string.dashboard_details_unknown, includeCity: Boolean = false): String {
    val countryUnknown = context.getString(resId)

    var text = if (countryCode.isEmpty()) countryUnknown
    else {
        // Takes the first available locale whose country matches the code exactly; no match falls
        // back to the unknown text.
        val country = Locale.getAvailableLocales().find { it.country == countryCode }
        country?.getDisplayCountry(getSupportedLocale()) ?: countryUnknown
    }

    if (includeCity) {
        // The city is appended only after a resolved country, so the unknown text never gets ",
        // city".
        if (text != countryUnknown && cityName.isNotEmpty()) {
            text += ", $cityName"
        }
    }

    return text
}

val DashboardStatsModel.flagKey: String
    get() {
        // For example, code "DE" gives "flag_de", and an empty code gives an empty key.
        return if (countryCode.isEmpty()) ""
        else "flag_$countryCode".lowercase(Locale.US)
    }

// The speed-test network rows' names for the same reads: empty stats, the address, the server location.
fun DashboardStatsModel.isStatsEmpty(): Boolean = isUnset
fun DashboardStatsModel.formatIpAddress(context: Context, @StringRes unknownId: Int) = nameOrDefault(context, unknownId)
fun DashboardStatsModel.formatLocation(context: Context, @StringRes unknownId: Int) = countryName(context, unknownId, includeCity = true)
