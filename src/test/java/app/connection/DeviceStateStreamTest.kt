/*
 * Builds DeviceStateStream over a proxied SubscriptionSettings and reads the first model the
 * stream emits. The proxy serves one profile with a chosen device list, no alerts, a session token
 * and a logged-in answer. The test checks the order of the devices and which feature banner is
 * chosen for two devices and for one.
 */
package app.connection

import app.api.model.AccountType
import app.api.model.PaymentVendor
import app.api.model.Platform
import app.api.model.SubscriptionState
import app.api.model.UserRole
import app.bundles.DeviceEntity
import app.bundles.ProfileEntity
import app.bundles.ProfileWithDevicesEntity
import app.model.FeatureTab
import app.vpn.SubscriptionSettings
import io.reactivex.Flowable
import java.lang.reflect.Proxy
import org.junit.Assert.assertEquals
import org.junit.Test

/** The profile model of the settings, devices and referral screens. */
class DeviceStateStreamTest {
    /**
     * A subscribed, non-guest profile shared by every model built here.
     */
    private val profile = ProfileEntity("p1", AccountType.SUBSCRIPTION, SubscriptionState.ACTIVE, UserRole.USER, "a@b.c",
        true, true, "", "A B", "Monthly", 10, 0, 5, true, "sku1", PaymentVendor.ANDROID, "sub1", 999, "USD",
        false, false, false, 2, 5, "https://r", 2, 5, "", 1)

    /**
     * Methods not listed answer null, so the stream may rely only on these four.
     */
    private fun model(vararg devices: DeviceEntity) = DeviceStateStream(Proxy.newProxyInstance(
        SubscriptionSettings::class.java.classLoader, arrayOf(SubscriptionSettings::class.java)) { _, method, _ ->
        when (method.name) {
            "observeStatus" -> Flowable.just(ProfileWithDevicesEntity(profile, devices.toList()))
            "observeAlerts" -> Flowable.just(false)
            "getSessionToken" -> "D2"
            "isLoggedIn" -> true
            else -> null
        }
    } as SubscriptionSettings).createSingle().blockingFirst()

    @Test
    fun thisDeviceComesFirstAndADesktopDeviceOffersTheExtension() {
        val result = model(DeviceEntity("d1", "p1", "Phone", Platform.Android, "Pixel"), DeviceEntity("d2", "p1", "Mac", Platform.MacOs, "MBP"))
        // With the session token answered as "D2", the test expects d2 ahead of d1 even though d1
        // is passed first.
        assertEquals(listOf("d2", "d1"), result.devices.map { it.id })
        // Once the account has a macOS device, the banner is the extension tab for a non-guest.
        assertEquals(FeatureTab.LimitedFeatureTab.ExtensionTab(isGuest = false), result.bannerFeature)
        // A lone Android device gets the DevicesTab banner instead, with exactly these values.
        assertEquals(FeatureTab.LimitedFeatureTab.DevicesTab(false, true, true, 5), model(DeviceEntity("d1", "p1", "Phone", Platform.Android, "Pixel")).bannerFeature)
    }
}
