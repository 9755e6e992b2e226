package com.dorbevan.clearvpn.android.presentation.settings.app.lang

import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.appcompat.app.AppCompatDelegate
import androidx.core.os.LocaleListCompat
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

/** The language sheet, from the app's graph: tapping a language sets it as the app locale. */
@RunWith(RobolectricTestRunner::class)
class ChangeLanguageFragmentTest {

    @After
    fun tearDown() {
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.getEmptyLocaleList())
        RxJavaPlugins.reset()
        stopKoin()
    }

    @Test
    fun chosenLanguageBecomesTheAppLocale() {
        RxJavaPlugins.setIoSchedulerHandler { Schedulers.trampoline() }
        val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // On API 33+ AppCompat reaches the system locale store through a live activity.
        AppCompatDelegate.setApplicationLocales(LocaleListCompat.forLanguageTags("en,uk"))
        val sheet = ChangeLanguageFragment()
        sheet.show(activity.supportFragmentManager, null)
        activity.supportFragmentManager.executePendingTransactions()
        ShadowLooper.idleMainLooper(4, TimeUnit.SECONDS)

        sheet.requireView().findViewWithTag<View>("uk")!!.performClick()
        ShadowLooper.idleMainLooper()

        assertEquals("uk", AppCompatDelegate.getApplicationLocales().toLanguageTags())
    }
}
