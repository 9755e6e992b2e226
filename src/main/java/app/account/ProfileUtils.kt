/*
 * Formats epoch dates and decides whether the banner shows.
 */
package app.account

import app.support.getSupportedLocale
import java.time.Instant
import java.time.ZoneId
import java.time.format.DateTimeFormatter

/**
 * Expects seconds since the epoch, not milliseconds; the text follows the system time zone and the
 * supported locale.
 */
fun formatEpochDate(created: Long): String =
    DateTimeFormatter.ofPattern("MMM dd, yyyy")
        .withZone(ZoneId.systemDefault())
        .withLocale(getSupportedLocale())
        .format(Instant.ofEpochSecond(created))

/**
 * Guests never see the banner; for accounts it depends only on the plan's isManageVisible().
 */
fun isBannerVisible(model: ProfileModel): Boolean =
    when (model.personalInfo) {
        is PersonalInfo.GuestInfo -> false
        is PersonalInfo.AccountInfo -> model.planInfo.isManageVisible()
    }
