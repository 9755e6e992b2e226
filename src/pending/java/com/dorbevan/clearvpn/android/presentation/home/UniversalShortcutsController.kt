/*
 * Builds the Epoxy list of connection shortcut cards. When any shortcut has failed, one failure
 * banner goes first, and then each shortcut gets a card with its title, status, flag, connect
 * label and formatted connection time. The four listener properties are copied into the models
 * during each build, so they should be set before data arrives, and a later change takes effect
 * only on the next rebuild. An empty list produces no models at all, not even the banner.
 */
package com.dorbevan.clearvpn.android.presentation.home

import af.ShortcutFailedModel_
import af.UniversalShortcutModel_
import android.content.Context
import com.airbnb.epoxy.TypedEpoxyController
import com.dorbevan.clearvpn.android.R
import java.time.Duration
import ke.ConnectionShortcut
import ke.ConnectionStatus
import ke.ShortcutType

class UniversalShortcutsController(private val context: Context) : TypedEpoxyController<List<ConnectionShortcut>>() {

    var shortcutClickListener: ((String) -> Unit)? = null
    var failClickListener: (() -> Unit)? = null
    var connectClickListener: ((String, Int, Int) -> Unit)? = null
    var disconnectClickListener: (() -> Unit)? = null

    override fun buildModels(data: List<ConnectionShortcut>) {
        if (data.isEmpty()) return
        // A single banner is added however many shortcuts have failed.
        val containsFailedShortcut = data.any { it.connectionStatus == ConnectionStatus.Failed }
        if (containsFailedShortcut) {
            ShortcutFailedModel_().apply {
                id()
                onClickListenerWithFailStatus(failClickListener)
                add(this)
            }
        }
        data.forEach { connectionShortcut ->
            UniversalShortcutModel_().apply {
                // The shortcut id doubles as the Epoxy model id, which Epoxy uses to match cards
                // across rebuilds.
                id(connectionShortcut.id)
                shortcutId(connectionShortcut.id)
                title(connectionShortcut.title)
                subtitle(connectionShortcut.subtitle)
                connectionStatus(connectionShortcut.connectionStatus)
                disconnectButtonBackgroundRes(connectionShortcut.iconBackground)

                // Formats the elapsed connection time as days/hours/minutes/seconds
                val duration = Duration.ofMillis(connectionShortcut.connectTimeInMillis)
                val days = duration.toDays()
                val hours = duration.toHours()
                val minutes = duration.toMinutes()
                // toDays, toHours and toMinutes return totals, so each branch subtracts the larger
                // units first. For example, 93,784,000 ms is 1 day, which leaves 2 h, 3 min and 4
                // s.
                val connectionTime = if (days > 0L) {
                    val withoutDays = duration.minusDays(days)
                    val hoursOfDay = withoutDays.toHours()
                    val withoutHours = withoutDays.minusHours(hoursOfDay)
                    val minutesOfHour = withoutHours.toMinutes()
                    val withoutMinutes = withoutHours.minusMinutes(minutesOfHour)
                    context.getString(
                        R.string.shortcut_detail_connect_time_template_with_days,
                        days, hoursOfDay, minutesOfHour, withoutMinutes.seconds
                    )
                } else if (hours > 0L) {
                    // This branch is reached only under one day. For example, 3,725,000 ms gives 1
                    // h, then 2 min and 5 s.
                    val withoutHours = duration.minusHours(hours)
                    val minutesOfHour = withoutHours.toMinutes()
                    val withoutMinutes = withoutHours.minusMinutes(minutesOfHour)
                    context.getString(
                        R.string.shortcut_detail_connect_time_template_with_hours,
                        hours, minutesOfHour, withoutMinutes.seconds
                    )
                } else {
                    // Under one hour the total minutes stay below 60, so 125,000 ms yields 2 min
                    // and 5 s, and 0 ms yields 0 and 0.
                    val withoutMinutes = duration.minusMinutes(minutes)
                    context.getString(
                        R.string.shortcut_detail_connect_time_template,
                        minutes, withoutMinutes.seconds
                    )
                }
                connectionTime(connectionTime)
                // The label follows the shortcut's showProDot flag, while the pro dot's visibility
                // on the next line follows whether the type is Country.
                connectButtonTitle(if (connectionShortcut.showProDot) context.getString(R.string.shortcuts_universal_cta_premium) else context.getString(R.string.shortcuts_universal_cta_connect))
                showProDot(connectionShortcut.type == ShortcutType.Country)
                flagImageResId(connectionShortcut.location.flag)

                onClickListener(shortcutClickListener)
                onConnectButtonClick(connectClickListener)
                onDisconnectButtonClick(disconnectClickListener)

                add(this)
            }
        }
    }
}
