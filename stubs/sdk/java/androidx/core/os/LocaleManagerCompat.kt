package androidx.core.os

import android.app.LocaleManager
import android.content.Context
import android.os.Build
import java.util.Locale

/**
 * Stand-in for androidx.core's LocaleManagerCompat (core 1.9+; the build's core 1.5.0 lacks it),
 * with the one member app.support.LocaleUtils calls: the system locales, read from LocaleManager
 * on API 33 and up and from the default locale below.
 */
object LocaleManagerCompat {
    @JvmStatic
    fun getSystemLocales(context: Context): LocaleListCompat =
        if (Build.VERSION.SDK_INT >= 33) {
            LocaleListCompat.wrap(context.getSystemService(LocaleManager::class.java)!!.systemLocales)
        } else {
            LocaleListCompat.create(Locale.getDefault())
        }
}
