/*
 * Works out the app's locale: a per-app locale set through AppCompat wins, else the device
 * default, and the result is mapped onto a fixed list of supported languages. getAppLocale instead
 * reads the device's system locale and ignores any per-app setting.
 */
package app.support

import android.content.res.Resources
import android.content.Context
import android.os.Build
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.ConfigurationCompat
import androidx.core.os.LocaleListCompat
import androidx.core.app.LocaleManagerCompat
import java.util.Locale

/**
 * Only the language is checked, so fr_CA stays fr_CA while ja_JP becomes Locale.US.
 */
private fun normalizeLocale(locale: Locale): Locale {
    val supported = when (locale.language) {
        "de", "es", "fr", "pt", "uk" -> true
        else -> false
    }

    return if (supported) locale else Locale.US
}

fun Context.getAppLocale(): Locale = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.TIRAMISU) {
    LocaleManagerCompat.getSystemLocales(this).get(0)
        ?: Locale.getDefault()
} else {
    ConfigurationCompat.getLocales(Resources.getSystem().configuration).get(0)
        ?: Locale.getDefault()
}

fun getLanguageCode(): String = getSupportedLocale().language

fun getSupportedLocale(): Locale = normalizeLocale(getCurrentLocale())

/**
 * With no per-app locale set the list is empty, get(0) yields null, and the default list is used.
 */
fun getCurrentLocale(): Locale = AppCompatDelegate.getApplicationLocales().get(0)
    ?: (if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.N) {
        LocaleListCompat.getAdjustedDefault()
    } else {
        LocaleListCompat.create(Locale.getDefault())
    }).get(0)
    ?: Locale.getDefault()
