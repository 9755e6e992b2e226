package app.support

import androidx.core.os.LocaleListCompat

/**
 * The per-app locales of AppCompatDelegate.get/setApplicationLocales (appcompat 1.6+; the build's
 * appcompat 1.3.1 lacks them): the list set last, empty until one is set.
 */
object AppCompatLocales {
    @Volatile
    private var applicationLocales: LocaleListCompat = LocaleListCompat.getEmptyLocaleList()

    @JvmStatic
    fun getApplicationLocales(): LocaleListCompat = applicationLocales

    @JvmStatic
    fun setApplicationLocales(locales: LocaleListCompat) {
        applicationLocales = locales
    }
}
