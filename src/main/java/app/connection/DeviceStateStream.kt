/*
 * Builds a stream of profile screen models by combining the settings' status stream with its alert
 * flag stream. Each time either source emits, the device list is converted, the entry matching the
 * session token is marked as current, and the list is sorted. A single banner tile is then picked
 * from the platforms present, login state and the alert flag. combineLatest emits nothing until
 * both sources have produced a value.
 */
package app.connection

import app.account.PersonalInfo
import app.account.ProfileModel
import app.api.model.Platform as DevicePlatformType
import app.bundles.toAccountInfo
import app.bundles.toSubscription
import app.model.DeviceModel
import app.model.FeatureTab
import app.api.model.Platform
import app.usecase.NoParamUseCase
import app.vpn.SubscriptionSettings
import io.reactivex.Flowable

class DeviceStateStream(
    private val profileService: SubscriptionSettings,
) : NoParamUseCase<ProfileModel>() {

    override fun createSingle(): Flowable<ProfileModel> =
        Flowable.combineLatest(
            profileService.observeStatus(),
            profileService.observeAlerts()
        ) { profile, tapped ->
            val accountInfo = profile.profile.toAccountInfo()
            val subscription = profile.profile.toSubscription()

            // Every device starts unmarked; the current one is flagged in a later step.
            val devices = profile.devices.map { device ->
                DeviceModel(
                    id = device.id,
                    name = device.name,
                    model = device.model,
                    platform = when (device.platform) {
                        // Both names refer to the same Platform type, so the four listed platforms
                        // pass through unchanged; any other value throws IllegalArgumentException
                        // inside the combiner, which ends the stream with that error.
                        DevicePlatformType.Android -> Platform.Android
                        DevicePlatformType.IOS -> Platform.IOS
                        DevicePlatformType.MacOs -> Platform.MacOs
                        DevicePlatformType.Windows -> Platform.Windows
                        else -> throw IllegalArgumentException("Invalid platform type: ${device.platform}")
                    },
                    isCurrent = false
                )
            }

            // Both sides are lowercased, so "ABC" and "abc" match. Every device whose id matches
            // is marked, not just the first.
            val currentDeviceId = profileService.sessionToken.lowercase()

            val devicesWithMarker = devices.map {
                if (it.id.lowercase() == currentDeviceId) it.copy(isCurrent = true) else it
            }.sortedWith(ServerComparator())

            // Any account info other than PersonalInfo.AccountInfo counts as a guest.
            val isGuest = accountInfo !is PersonalInfo.AccountInfo

            // isExperienced is true only when more than one device is used, so 2 gives true and 1
            // gives false.
            val manageDevicesTile = FeatureTab.LimitedFeatureTab.DevicesTab(
                isGuest = isGuest,
                isPremium = !subscription.isUpgradeVisible(),
                isExperienced = accountInfo.devicesUsed > 1,
                deviceLimit = accountInfo.devicesLimit,
            )

            // If any device is macOS or Windows, the banner is the extension tab or nothing at
            // all; the devices tile appears only when no such device exists. For example, with
            // [Android, Windows], logged in and the alert flag false, the result is ExtensionTab;
            // with the flag true it is null.
            val tile = if (devices.any { it.platform == Platform.MacOs || it.platform == Platform.Windows }) {
                // isLoggedIn is read when the combiner runs and is not observed, so a login change
                // shows up only on the next source emission.
                if (profileService.isLoggedIn && !tapped) {
                    FeatureTab.LimitedFeatureTab.ExtensionTab(isGuest = isGuest)
                } else {
                    null
                }
            } else {
                manageDevicesTile
            }

            ProfileModel(
                personalInfo = accountInfo,
                devices = devicesWithMarker,
                planInfo = subscription,
                bannerFeature = tile
            )
        }
}
