/*
 * Turns a count of seconds into localized text of hours, minutes and seconds, dropping any unit
 * that is zero once the larger units are taken off. formatProtectedTime picks the largest nonzero
 * unit, formats each part with the hour string, formatMinutes or formatSeconds, and joins the
 * parts with a one, two or three unit template.
 */
package app.model

import android.content.Context
import com.dorbevan.clearvpn.android.R
import java.time.Duration

public fun formatProtectedTime(totalSeconds: Long, context: Context): String {
    val duration = Duration.ofSeconds(totalSeconds)
    val hours = duration.toHours()
    val minutes = duration.toMinutes()
    val seconds = duration.seconds

    return when {
        // Example: 3725 seconds gives 1 hour with 125 seconds left, so 2 minutes and 5 seconds and
        // the three unit template are used; 3600 seconds gives the one unit template.
        hours > 0L -> {
            val hoursRemainDate = duration.minusHours(hours)
            val minutesPostfix = hoursRemainDate.toMinutes()
            val secRemain = duration.minusHours(hours).minusMinutes(minutesPostfix).seconds

            val hoursString = context.getString(R.string.dashboard_time_protected_template_hour, hours)
            val minutesString = minutesPostfix.formatMinutes(context)
            val secString = secRemain.formatSeconds(context)

            when {
                minutesPostfix > 0L && secRemain > 0L ->
                    context.getString(R.string.dashboard_time_protected_template_3_unit, hoursString, minutesString, secString)

                minutesPostfix > 0L ->
                    context.getString(R.string.dashboard_time_protected_template_2_unit, hoursString, minutesString)

                secRemain > 0L ->
                    context.getString(R.string.dashboard_time_protected_template_2_unit, hoursString, secString)

                else -> {
                    context.getString(R.string.dashboard_time_protected_template_1_unit, hoursString)
                }
            }
        }

        minutes > 0L -> {
            val secRemain = duration.minusMinutes(minutes).seconds

            val minutesString = minutes.formatMinutes(context)

            when {
                secRemain > 0L ->
                    context.getString(R.string.dashboard_time_protected_template_2_unit, minutesString, secRemain.formatSeconds(context))

                else ->
                    context.getString(R.string.dashboard_time_protected_template_1_unit, minutesString)
            }
        }

        else -> {
            // Here hours and minutes are both zero, so the total seconds are below 60; an input of
            // zero still gives a zero seconds text rather than an empty string.
            val secRemain = seconds
            context.getString(R.string.dashboard_time_protected_template_1_unit, secRemain.formatSeconds(context))
        }
    }
}

public fun Long.formatMinutes(context: Context): String {
    return context.getString(R.string.dashboard_time_protected_template_min, this)
}

public fun Long.formatSeconds(context: Context): String {
    return context.getString(R.string.dashboard_time_protected_template_sec, this)
}
