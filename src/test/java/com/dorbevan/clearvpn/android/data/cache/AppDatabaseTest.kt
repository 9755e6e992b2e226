/*
 * Builds the app's Room database under Robolectric and checks that rows written through the DAOs
 * come back through the relation queries. The relations checked are a group with its shortcuts and
 * clusters, a shortcut with its group after activation writes, a product with its meta and
 * benefits, and a profile with its devices. Usage chunks are also summed per day and over a
 * window. Each test opens its own instance in open() and closes it in close(), and reads are
 * compared to the fixture entities by data-class equality, so any column that fails to round-trip
 * fails an assertEquals.
 */
package com.dorbevan.clearvpn.android.data.cache

import android.app.Application
import androidx.room.Room
import androidx.test.core.app.ApplicationProvider
import app.api.model.AccessLevel
import app.api.model.AccountType
import app.api.model.GroupType
import app.api.model.PaymentVendor
import app.api.model.Platform
import app.api.model.ProtocolType
import app.api.model.SubscriptionState
import app.api.model.UserRole
import app.bundles.ClusterEntity
import app.bundles.DeviceEntity
import app.bundles.ProductBenefitEntity
import app.bundles.ProductEntity
import app.bundles.ProductMetaEntity
import app.bundles.ProfileEntity
import app.bundles.ProtocolDataEntity
import app.bundles.ShortcutClusterCrossRef
import app.bundles.ShortcutGroupEntity
import app.bundles.ShortcutV2Entity
import app.bundles.UsageChunkEntity
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config

@RunWith(RobolectricTestRunner::class)
@Config(application = Application::class)
class AppDatabaseTest {
    private lateinit var db: AppDatabase

    /**
     * Used as the shortcut's last constructor value and inside the cluster's protocol list, and
     * passed again to shortcutDao().insert in the activation test, so all of these compare equal.
     */
    private val ikev2 = ProtocolDataEntity(ProtocolType.IKev2, 500)
    private val group = ShortcutGroupEntity("g1", "countries", "Countries", "h", "d", "cd", "cc", "cn", "i", "r",
        AccessLevel.FREE, GroupType.PICKER, 1, 0, 0, 0, "", setOf(ProtocolType.IKev2), "de")
    private val shortcut = ShortcutV2Entity("s1", "g1", "Germany", "d", "d", AccessLevel.PREMIUM, "i", "r", "de",
        "cd", "cc", "cn", "at", "aw", 2, setOf(ProtocolType.IKev2, ProtocolType.Hysteria2), 0, 0, "", ikev2)
    /**
     * The first test rewrites its ping with update(), so reads compare against cluster.copy(ping =
     * 40) rather than this value.
     */
    private val cluster = ClusterEntity("c1", "de1.host", listOf(ikev2), "DE", 52.5, 13.4, "Berlin", 30, 120,
        Int.MAX_VALUE, "berlin", 0)

    /**
     * allowMainThreadQueries is needed because the tests call DAO methods and blockingGet on the
     * test thread, which Robolectric runs as the main thread, and Room rejects main-thread queries
     * without it.
     */
    @Before
    fun open() {
        // The builder finds AppDatabase_Impl by name, as the app's own database definition does.
        db = Room.databaseBuilder(ApplicationProvider.getApplicationContext(), AppDatabase::class.java, "clear-db")
            .allowMainThreadQueries().build()
    }

    @After
    fun close() = db.close()

    @Test
    fun opensAtVersion28AndReadsAGroupWithItsShortcutsAndClusters() {
        assertEquals(28, db.openHelper.readableDatabase.version)
        db.groupDao().insertAll(listOf(group))
        db.shortcutDao().insertAll(listOf(shortcut))
        // The first insert returns row id 1; a second insert with the same id is expected to
        // return -1, which Room's insert gives when a conflicting row is ignored.
        assertEquals(1L, db.clusterDao().insert(cluster))
        assertEquals(-1L, db.clusterDao().insert(cluster))
        db.clusterDao().update(cluster.copy(ping = 40))
        // The test relies on this cross-ref to place cluster "c1" under shortcut "s1" in the
        // relation read below.
        db.joinDao().insertAll(listOf(ShortcutClusterCrossRef("s1", "c1")))

        val read = db.groupDao().observeFor(GroupType.PICKER).blockingGet()
        assertEquals(group, read.group)
        assertEquals(shortcut, read.shortcuts.single().shortcut)
        assertEquals(listOf(cluster.copy(ping = 40)), read.shortcuts.single().clusters)
        // The same relation is expected from the group's key "countries", as the first emission of
        // that stream.
        assertEquals(read, db.groupDao().observeKey("countries").blockingFirst())
        assertEquals(listOf(group), db.groupDao().getAll())
    }

    @Test
    fun activationsAreCountedOnTheShortcutAndItsGroup() {
        db.groupDao().insertAll(listOf(group))
        db.shortcutDao().insertAll(listOf(shortcut))
        // Expected to raise the shortcut's activationCount to 1 and record "c1" as its
        // lastSelectedClusterId; the two group calls below are used as writes to group "g1".
        db.shortcutDao().insert("s1", "c1", ikev2, 1000).blockingAwait()
        db.groupDao().observeSince("g1", "s1", 1000).blockingAwait()
        db.groupDao().updateSyncedAt("g1", 2000)

        val read = db.shortcutDao().observeOne("de").blockingGet()
        assertEquals(1, read.shortcut.activationCount)
        assertEquals("c1", read.shortcut.lastSelectedClusterId)
        // Worked through: the stored group plus activationCount 1, activatedAt 1000 (the time both
        // writes were given), lastSelectedShortcutId "s1" and deactivatedAt 2000 from
        // updateSyncedAt; any other changed column makes the groups unequal.
        assertEquals(group.copy(activationCount = 1, activatedAt = 1000, deactivatedAt = 2000, lastSelectedShortcutId = "s1"), read.group)
        assertEquals(1, db.shortcutDao().getCount().blockingGet())
    }

    @Test
    fun productIsJoinedWithItsMetaAndBenefits() {
        val product = ProductEntity("sku1", "subs", 9_990_000, "9.99", "9.99/mo", "USD", null, "{}", "P3D", "P1M",
            "", 0, "", "", 0, "")
        val meta = ProductMetaEntity("m1", "sku1", "Monthly", "sub", "10%", "Buy", 5, true, false)
        val benefit = ProductBenefitEntity("b1", "sku1", "Fast", "icon")
        db.productDao().insertAll(listOf(product))
        db.productMetaDao().insertAll(listOf(meta))
        db.benefitDao().insertAll(listOf(benefit))

        val joined = db.productDao().observeGroups("sku1").blockingGet()
        assertEquals(product, joined.product)
        assertEquals(meta, joined.meta)
        assertEquals(listOf(benefit), joined.benefits)
    }

    @Test
    fun profileIsReadWithItsDevices() {
        val profile = ProfileEntity("p1", AccountType.SUBSCRIPTION, SubscriptionState.ACTIVE, UserRole.USER, "a@b.c",
            true, true, "", "A B", "Monthly", 10, 0, 5, true, "sku1", PaymentVendor.ANDROID, "sub1", 999, "USD",
            false, false, false, 1, 5, "", 0, 3, "", 1)
        val device = DeviceEntity("d1", "p1", "Pixel", Platform.Android, "Pixel 8")
        assertEquals(1L, db.profileDao().insert(profile))
        assertEquals(1L, db.deviceDao().insert(device))

        val read = db.profileDao().observeAll().blockingFirst()
        assertEquals(profile, read.profile)
        assertEquals(listOf(device), read.devices)
    }

    @Test
    fun usageIsSummedPerDayAndOverTheWindow() {
        db.usageChunkDao().save(listOf(UsageChunkEntity(day = 1, duration = 10), UsageChunkEntity(day = 1, duration = 30),
            UsageChunkEntity(day = 2, duration = 20)))

        // Per day, day 1 sums 10 + 30 = 40 and day 2 is 20, returned in day order.
        val days = db.usageChunkDao().observeRange(1, 2).blockingGet()
        assertEquals(listOf(1L to 40L, 2L to 20L), days.map { it.dayOfUse to it.usage })
        // From the same chunks: today 20 is day 2's sum, thisWeek and total 60 cover both days,
        // longest 30 is the largest single chunk rather than day 1's 40, and median 20 is the
        // middle of 10, 20 and 30.
        val summary = db.usageChunkDao().observeWindow(1, 2, 2).blockingGet()
        assertEquals(listOf(20L, 60L, 30L, 20L, 60L), listOf(summary.today, summary.thisWeek, summary.longest, summary.median, summary.total))
    }
}
