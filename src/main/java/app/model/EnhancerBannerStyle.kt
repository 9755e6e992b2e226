/*
 * Maps each banner level to a fixed set of Android resource IDs: two backgrounds, two
 * descriptions, a title suffix and a text style. Three levels are singleton objects with constant
 * resources. The medium level is a data class that takes a ProtectionFeature and picks both
 * description strings from it. Callers read the properties off whichever subtype they hold, and a
 * when over the sealed type can be exhaustive.
 */
package app.model

import app.model.ProtectionFeature as Enhancers

import com.dorbevan.clearvpn.android.R

/**
 * The properties are open vals filled by constructor arguments, and no subtype overrides them, so
 * each value is fixed when the instance is built.
 */
sealed class EnhancerBannerStyle(
    open val backgroundRes: Int,
    open val homeBackgroundRes: Int,
    open val dashboardDescriptionRes: Int,
    open val homeDescriptionRes: Int,
    open val titleSuffixRes: Int,
    open val styleRes: Int,
) {

    object AdvancedStyle : EnhancerBannerStyle(
        backgroundRes = R.drawable.bg_item_enhancer_advanced,
        homeBackgroundRes = R.drawable.bg_item_home_enhancer_advanced,
        dashboardDescriptionRes = R.string.enhancer_banner_dashboard_description_advanced,
        homeDescriptionRes = R.string.enhancer_banner_home_description_advanced,
        titleSuffixRes = R.string.enhancer_banner_title_suffix_advanced,
        styleRes = R.style.Clear_TextView_Main_Enhancer_Level_Advanced,
    )

    object BasicStyle : EnhancerBannerStyle(
        backgroundRes = R.drawable.bg_item_enhancer_basic,
        homeBackgroundRes = R.drawable.bg_item_home_enhancer_basic,
        dashboardDescriptionRes = R.string.enhancer_banner_dashboard_description_basic,
        homeDescriptionRes = R.string.enhancer_banner_home_description_basic,
        titleSuffixRes = R.string.enhancer_banner_title_suffix_basic,
        styleRes = R.style.Clear_TextView_Main_Enhancer_Level_Basic,
    )

    object InactiveStyle : EnhancerBannerStyle(
        backgroundRes = R.drawable.bg_item_enhancer_inactive,
        homeBackgroundRes = R.drawable.bg_item_home_enhancer_inactive,
        dashboardDescriptionRes = R.string.enhancer_banner_dashboard_description_inactive,
        homeDescriptionRes = R.string.enhancer_banner_home_description_inactive,
        titleSuffixRes = R.string.enhancer_banner_title_suffix_inactive,
        styleRes = R.style.Clear_TextView_Main_Enhancer_Level_Inactive,
    )

    /**
     * Equality comes only from enhancer, so two MediumStyle values for the same feature compare
     * equal. The backgrounds, title suffix and style do not vary with it.
     */
    data class MediumStyle(
        val enhancer: Enhancers,
    ) : EnhancerBannerStyle(
        backgroundRes = R.drawable.bg_item_enhancer_medium,
        homeBackgroundRes = R.drawable.bg_item_home_enhancer_medium,
        dashboardDescriptionRes = when (enhancer) {
            // This when has no else branch, so a new ProtectionFeature case will not compile until
            // it gets a string here and in the home description below.
            Enhancers.ClearWeb -> R.string.enhancer_banner_dashboard_description_medium_web
            Enhancers.ClearShield -> R.string.enhancer_banner_dashboard_description_medium_shield
        },
        homeDescriptionRes = when (enhancer) {
            Enhancers.ClearWeb -> R.string.enhancer_banner_home_description_medium_web
            Enhancers.ClearShield -> R.string.enhancer_banner_home_description_medium_shield
        },
        titleSuffixRes = R.string.enhancer_banner_title_suffix_medium,
        styleRes = R.style.Clear_TextView_Main_Enhancer_Level_Medium,
    )
}
