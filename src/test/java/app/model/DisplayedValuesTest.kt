/*
 * Checks what DashboardStatsModel and PanelState produce for the speed test screen. Robolectric
 * supplies the string resources and views. The location is the country name in the default locale
 * followed by the city, with the unknown text as the fallback. PanelState renders capability rows
 * into a LinearLayout and sets its visibility.
 */
package app.model

import android.app.Application
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import androidx.core.view.children
import androidx.test.core.app.ApplicationProvider
import com.dorbevan.clearvpn.android.R
import java.util.Locale
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

/** Values the speed test screen shows: the network rows' address and server location, the capability panel. */
@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class DisplayedValuesTest {
    private val context: Application = ApplicationProvider.getApplicationContext()
    /**
     * Captured so restore can undo the Locale.setDefault a test makes.
     */
    private val saved = Locale.getDefault()

    @After
    fun restore() = Locale.setDefault(saved)

    @Test
    fun serverLocationIsTheCountryInTheAppLanguageFollowedByTheCity() {
        // With a German default locale, the country FR is written in German.
        Locale.setDefault(Locale.GERMANY)
        val stats = DashboardStatsModel("10.0.0.1", "FR", "Paris", false)
        assertEquals("Frankreich, Paris", stats.formatLocation(context, R.string.dashboard_details_unknown))
    }

    @Test
    fun unresolvedCountryShowsTheUnknownTextWithoutTheCity() {
        val unknown = context.getString(R.string.dashboard_details_unknown)
        // The country code ZZ does not resolve, so only the unknown text is shown and the city is
        // dropped.
        assertEquals(unknown, DashboardStatsModel("10.0.0.1", "ZZ", "Paris", false).formatLocation(context, R.string.dashboard_details_unknown))
        // Built with only a country code. The missing address falls back to the unknown text, yet
        // the model still counts as not empty.
        val noAddress = DashboardStatsModel(countryCode = "FR")
        assertEquals(unknown, noAddress.formatIpAddress(context, R.string.dashboard_details_unknown))
        assertFalse(noAddress.isStatsEmpty())
        // Only a model with every field at its default counts as empty.
        assertTrue(DashboardStatsModel().isStatsEmpty())
    }

    @Test
    fun goodSpeedListsEveryCapabilityItReaches() {
        // Starts hidden so that the test can see render make it visible.
        val panel = LinearLayout(context).apply { visibility = View.GONE }
        // A speed of 5 is expected to produce all three capability rows, in this order.
        PanelState.Good(5f).render(panel)
        assertEquals(listOf("Web browsing", "Video calls", "HD streaming"), panel.children.map { (it as TextView).text.toString() }.toList())
        assertEquals(View.VISIBLE, panel.visibility)
        // Reset removes every row and hides the panel again.
        PanelState.Reset.render(panel)
        assertEquals(0, panel.childCount)
        assertEquals(View.GONE, panel.visibility)
    }
}
