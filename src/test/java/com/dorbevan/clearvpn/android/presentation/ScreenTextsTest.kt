/*
 * Inflates the settings, support, paywall, referral, speed-test and other screen layouts through a
 * plain activity's inflater, and collects the text views that no code fills. No fragment or view
 * model runs, so each view shows only the text its layout gives it. The test fails with the names
 * of the views whose text is blank. Nested views, such as the paywall's plan container, are
 * reached through their parent's binding.
 */
package com.dorbevan.clearvpn.android.presentation

import android.widget.TextView
import androidx.fragment.app.FragmentActivity
import com.dorbevan.clearvpn.android.databinding.*
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The titles, labels and buttons that no code fills show their words from the layouts. */
@RunWith(RobolectricTestRunner::class)
class ScreenTextsTest {
    /**
     * Building the activity starts the application and its Koin.
     */
    @After
    fun stopAppKoin() = stopKoin()

    @Test
    fun screensShowAWordOnTheirHeadersLabelsAndButtons() {
        // A plain FragmentActivity gives an inflater with the app's theme and resources without
        // creating any screen.
        val inflater = Robolectric.buildActivity(FragmentActivity::class.java).setup().get().layoutInflater
        // Each binding adds its views as a list, or adds one view to the list with plus. Every
        // binding is inflated without a parent, and only its text views are kept.
        val views: List<TextView> = with(FragmentSettingsBinding.inflate(inflater)) { listOf(tvSectionDevicesTitle, tvSectionDevicesSubTitle,
                tvSectionProtocolsTitle, tvSectionKillSwitchTitle, tvSectionSplitTunnelingTitle, tvSectionEnhancerTitleShield,
                tvSectionEnhancerTitleWeb, tvSectionAppSettingsTitle, tvSectionReferralSubTitle, tvSectionSupportTitle, tvSectionAboutUsTitle) } +
            with(FragmentSettingsSupportBinding.inflate(inflater)) { listOf(tvSupportToolbar, tvSupportFaqTitle, tvSupportTicketTitle) } +
            with(FragmentSettingsAppBinding.inflate(inflater)) { listOf(tvAppSettingsToolbar, tvAppSettingsLangTitle, tvAppSettingsNewsletterTitle) } +
            with(FragmentReferralBinding.inflate(inflater)) { listOf(tvReferralToolbar, tvReferralTitle) } +
            FragmentRateAppBinding.inflate(inflater).tvRateTitle + FragmentAboutUsBinding.inflate(inflater).tvAboutUsToolbar +
            FragmentChangeLanguageBinding.inflate(inflater).tvChangeLangTitle +
            with(FragmentPermissionsBinding.inflate(inflater)) { listOf(tvPermissionsHeader, tvPermissionsBody) } +
            ItemSplitAppsSearchEmptyBinding.inflate(inflater).tvShortcutDetailPickerSearchEmpty +
            with(FragmentPaywallBinding.inflate(inflater)) { listOf(tvProductsTitle, tvProductsLabel, tvProductsDiia,
                viewPlanContainer.tvSubscriptionStart, viewOtherPlans.tvSubscriptionOtherStart) } +
            with(FragmentThankYouBinding.inflate(inflater)) { listOf(tvThankYouHeaderFirst, tvThankYouHeaderSecond, tvThankYouDescription) } +
            with(FragmentBillingRetryBinding.inflate(inflater)) { listOf(tvBillingRetryHeader, tvBillingRetryDescription) } +
            with(FragmentIntroProductBinding.inflate(inflater)) { listOf(tvIntroTitleFirst, tvIntroTitleSecond) } +
            with(FragmentGiftProductBinding.inflate(inflater)) { listOf(tvGiftInitialHeaderSecond, viewGiftConfirm.ivGiftConfirmHeaderFirst) } +
            with(FragmentShortcutDetailBinding.inflate(inflater)) { listOf(tvDisconnect, tvCancel) } +
            with(FragmentShortcutDetailExpandedBinding.inflate(inflater)) { listOf(tvDisconnect, tvCancel) } +
            ItemSpeedTestNetworkMetricsAddressBinding.inflate(inflater).tvSpeedTestNetworkInfoMetricAddressLabel +
            with(ItemSpeedTestNetworkMetricsStatusBinding.inflate(inflater)) { listOf(tvSpeedTestNetworkInfoMetricStatusOn,
                tvSpeedTestNetworkInfoMetricStatusOff, tvSpeedTestNetworkInfoMetricStatusProgress) } +
            ItemSpeedTestNetworkQualityBinding.inflate(inflater).tvSpeedTestFailureTitle +
            with(FragmentDiiaBinding.inflate(inflater)) { listOf(tvDiiaTitle, tvDiiaSubtitle, viewDiiaSuccess.tvDiiaSuccessTitle, viewDiiaSuccess.tvDiiaSuccessSubtitle) }
        // isBlank treats empty and whitespace-only text alike. Mapping to resource entry names
        // makes a failure list the offending ids: one empty title fails with a one-element list
        // holding its entry name, not a bare false.
        assertEquals(emptyList<String>(), views.filter { it.text.isBlank() }.map { it.resources.getResourceEntryName(it.id) })
    }
}
