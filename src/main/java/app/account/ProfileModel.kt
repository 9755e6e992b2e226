/*
 * Holds profile screen data; with no arguments it describes a guest with no devices, the EMPTY
 * plan and no banner.
 */
package app.account

import app.model.DeviceModel
import app.model.FeatureTab

data class ProfileModel(
    val personalInfo: PersonalInfo = PersonalInfo.GuestInfo(),
    val devices: List<DeviceModel> = emptyList(),
    val planInfo: AccountPlanState = AccountPlanState.EmptyPlan.EMPTY,
    val bannerFeature: FeatureTab.LimitedFeatureTab? = null,
)
