/*
 * Checks the locale helpers against the JVM default locale. getSupportedLocale keeps a supported
 * language with its region and maps any other to Locale.US. updateHelpCenterLocale sets the help
 * center override to Ukrainian or US English. Both tests change global state, which the @After
 * method restores.
 */
package app.support

import android.app.Application
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import zendesk.support.Support

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class LocaleUtilsTest {
    /**
     * Captured when the test instance is created, before the test changes the default.
     */
    private val saved = Locale.getDefault()

    @After
    fun restore() {
        Locale.setDefault(saved)
        // The Support singleton outlives the test, so its override is cleared.
        Support.INSTANCE.helpCenterLocaleOverride = null
    }

    @Test
    fun supportedLanguagesKeepTheirRegionAndOthersBecomeUsEnglish() {
        Locale.setDefault(Locale("pt", "BR"))
        assertEquals(Locale("pt", "BR"), getSupportedLocale())
        Locale.setDefault(Locale.JAPAN)
        // Japanese is unsupported, so its language code reports as en.
        assertEquals("en", getLanguageCode())
        assertEquals(Locale.US, getSupportedLocale())
    }

    @Test
    fun helpCenterIsUkrainianForUkrainianUsersAndUsEnglishOtherwise() {
        Locale.setDefault(Locale("uk", "UA"))
        updateHelpCenterLocale()
        assertEquals(Locale("uk"), Support.INSTANCE.helpCenterLocaleOverride)
        Locale.setDefault(Locale.GERMANY)
        updateHelpCenterLocale()
        assertEquals(Locale.US, Support.INSTANCE.helpCenterLocaleOverride)
    }
}
