/*
 * Tests AppPreferencesStore against an in-memory Room database and three named SharedPreferences
 * files under Robolectric. The tests cover failed-cluster bookkeeping, JSON values kept in
 * preferences, observable preferences and session tokens, splitting usage by day, and the optimal
 * location config. The store is built as a field, so each test gets its own store over a new
 * in-memory database.
 */
package app.prefs

import android.app.Application
import android.content.Context
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.analytics.IspBundle
import app.api.model.ProtocolType
import app.bundles.ProtocolDataEntity
import app.vpn.FailedCluster
import com.dorbevan.clearvpn.android.data.cache.AppDatabase
import com.google.gson.Gson
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppPreferencesStoreTest {
    private val context: Context = ApplicationProvider.getApplicationContext()
    /**
     * allowMainThreadQueries lets the store's blocking reads run on the test thread, which Room
     * otherwise rejects.
     */
    private val db = Room.inMemoryDatabaseBuilder(context, AppDatabase::class.java).allowMainThreadQueries().build()
    /**
     * The preference files are passed in the order plain, encrypted, guest. The corruption test
     * writes straight into plain.
     */
    private val store = AppPreferencesStore(Gson(), db, context, prefs("plain"), prefs("encrypted"), prefs("guest"))

    private fun prefs(name: String) = context.getSharedPreferences(name, Context.MODE_PRIVATE)

    @Test
    fun failedClustersAreMergedPerClusterAndRemovedPerShortcut() {
        // The same cluster and protocol are saved twice, then another protocol is saved. The
        // result is one FailedCluster for c1 holding each protocol once.
        store.saveShortcut("s1", "c1", ProtocolType.IKev2, 500)
        store.saveShortcut("s1", "c1", ProtocolType.IKev2, 500)
        store.saveShortcut("s1", "c1", ProtocolType.Hysteria2, 443)

        val failed = store.getShortcuts("s1").single()
        assertEquals("c1", failed.clusterId)
        assertEquals(setOf(ProtocolDataEntity(ProtocolType.IKev2, 500), ProtocolDataEntity(ProtocolType.Hysteria2, 443)), failed.protocols.toSet())
        // Calling setEmail with the shortcut id clears the failed clusters stored for it.
        store.setEmail("s1")
        assertEquals(emptyList<FailedCluster>(), store.getShortcuts("s1"))
    }

    @Test
    fun storedJsonReadsBackAndACorruptValueIsBlanked() {
        // IspBundle is stored as JSON. getInstallId reads back the provider, the country name and
        // the country code, joined by commas. getLocation takes the bundle's coordinates.
        store.setIspBundle(IspBundle("1.2.3.4", "DE", "Germany", null, null, null, null, null, null, null, "ExampleNet", null, 52.5, 13.4))
        assertEquals("ExampleNet, Germany, DE", store.getInstallId())
        assertEquals(52.5, store.getLocation()!!.latitude, 0.0)

        // Malformed JSON under KEY_ISP_BUNDLE makes the read return null and overwrites the stored
        // value with an empty string.
        prefs("plain").edit().putString("KEY_ISP_BUNDLE", "{not json").commit()
        assertNull(store.getIspBundle())
        assertEquals("", prefs("plain").getString("KEY_ISP_BUNDLE", null))
    }

    @Test
    fun preferenceChangesReachTheObserversAndTokensMakeASession() {
        // The observer receives the current false first, and then true after the change.
        val splitTunneling = store.observeSplitTunneling().test()
        store.setSplitTunnelingEnabled(true)
        splitTunneling.assertValues(false, true)

        // An access token alone does not make a session. isLoggedIn turns true once the refresh
        // token is set, and that token also reaches refreshTokenSubject.
        store.setAuthToken("access")
        assertFalse(store.isLoggedIn())
        store.setRefreshToken("refresh")
        assertTrue(store.isLoggedIn())
        assertEquals("refresh", store.refreshTokenSubject.value)
    }

    @Test
    fun usageIsSplitIntoDaysAndSummed() {
        val day = 86_400_000L
        // The chunk runs from one hour before the day boundary to two hours after it, in
        // milliseconds. It is split at the boundary: 3_600_000 ms on the first day and 7_200_000
        // ms on the next.
        store.saveUsageChunks(day - 3_600_000, day + 7_200_000)

        val usage = store.getUsage(0, 86_400, 86_400).blockingGet()
        // Days are keyed as 0 and 86_400, while usage stays in milliseconds. Today is the
        // 7_200_000 part, and the total is 3_600_000 + 7_200_000 = 10_800_000.
        assertEquals(listOf(0L to 3_600_000L, 86_400L to 7_200_000L), usage.weeklyUsage.map { it.dayOfUse to it.usage })
        assertEquals(listOf(7_200_000L, 10_800_000L), listOf(usage.metrics.today, usage.metrics.total))
    }

    @Test
    fun theOptimalLocationSelectionIsSavedInTheConfigAndReadBack() {
        // createServerEntryRange followed by createShortcut under the optimal group id fill one
        // app config. It holds the shortcut, cluster and protocol, start 100, end 200 and
        // synced-at 300.
        store.createServerEntryRange("optimal_location_group_id", "s1", "c1", ProtocolType.IKev2, 100, 200).blockingAwait()
        store.createShortcut("optimal_location_group_id", 300, false).blockingAwait()

        val meta = store.getAppConfig()
        assertEquals(listOf("s1", "c1", ProtocolType.IKev2), listOf(meta.shortcutId, meta.clusterId, meta.clusterProtocol))
        assertEquals(listOf(100L, 200L, 300L), listOf(meta.startTime, meta.endTime, meta.syncedAt))
    }
}
