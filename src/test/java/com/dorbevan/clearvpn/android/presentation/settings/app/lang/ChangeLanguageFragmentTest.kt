/*
 * Shows ChangeLanguageFragment as a dialog in a live AppCompatActivity and counts its language
 * rows when no locale is chosen. It then taps the row tagged uk and reads the application locales
 * back from AppCompatDelegate. Rows are found by the language tag stored as each view's tag. The
 * application locale is process-wide state, so tearDown clears it together with the Rx and Koin
 * overrides.
 */
package com.dorbevan.clearvpn.android.presentation.settings.app.lang

import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
import com.dorbevan.clearvpn.android.R
import io.reactivex.plugins.RxJavaPlugins
import io.reactivex.schedulers.Schedulers
import java.util.concurrent.TimeUnit
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper

/** The language sheet, from the app's graph: on a fresh install it lists the app's languages; tapping one sets it as the app locale. */
@RunWith(RobolectricTestRunner::class)
class ChangeLanguageFragmentTest {

    @After
    fun tearDown() {
        // An empty locale list returns the app to the system language, so the next test does not
        // start in uk.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
        RxJavaPlugins.reset()
        stopKoin()
    }

    @Test
    fun freshInstallListsTheAppsLanguagesAndTheChosenOneBecomesTheAppLocale() {
        // Trampoline makes any io work finish on the calling thread before the next line.
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        // On API 33+ AppCompat reaches the system locale store through a live activity.
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        val sheet = ChangeLanguageFragment()
        sheet.show(activity.supportFragmentManager, null)
        // show only schedules the transaction; executing it now creates the sheet's view before
        // anything looks it up.
        activity.supportFragmentManager.executePendingTransactions()
        // Advancing the looper by four seconds also runs work that was posted with a delay while
        // the rows load.
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)

        // No language chosen yet: the rows are the locales of res/xml/locales_config.xml.
        assertEquals(6, sheet.requireView().findViewById<ViewGroup>(R.id.llChangeLangOptions)!!.childCount)
        sheet.requireView().findViewWithTag<View>("uk")!!.performClick()
        // Drains whatever the click posted, so the locale is read after it has been applied.
        ShadowLooper.idleMainLooper()

        assertEquals("uk", AppCompatDelegate.getApplicationLocales().toLanguageTags())
    }
}
