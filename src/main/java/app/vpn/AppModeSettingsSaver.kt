/*
 * Builds an AppModeEntity from an ApiConfig and writes it to the FeatureRepository cache each time
 * this Action runs.
 */
package app.vpn

import app.model.ApiConfig
import app.navactions.EnvHolder
import com.dorbevan.clearvpn.android.data.cache.entity.AppModeEntity
import com.dorbevan.clearvpn.android.data.cache.entity.Env

/**
 * Converts the given [settings] into an [AppModeEntity] and saves it in the cache.
 */
class AppModeSettingsSaver(
    private val target: FeatureRepository,
    private val settings: ApiConfig,
) : io.reactivex.functions.Action {

    override fun run() {
        // A UserConfig gives modeType 0 and the current EnvHolder environment. A DevConfig gives
        // modeType 1 and maps its env ordinal, 0 to PROD and 1 to DEV, so a DevConfig with ordinal
        // 1 saves Env.DEV.valueType.
        val appModeEntity = with(settings) {
            AppModeEntity(
                modeType = when (this) {
                    is ApiConfig.UserConfig -> 0
                    is ApiConfig.DevConfig -> 1
                },
                envType = when (this) {
                    is ApiConfig.UserConfig -> EnvHolder.environment.valueType
                    is ApiConfig.DevConfig -> when (env.ordinal) {
                        0 -> Env.PROD.valueType
                        1 -> Env.DEV.valueType
                        else -> throw NoWhenBranchMatchedException()
                    }
                },
                protocolPreferenceType = when (protocolPreference.ordinal) {
                    // The protocol preference ordinal is stored unchanged for 0 through 3. Any
                    // other ordinal throws NoWhenBranchMatchedException, and then nothing is
                    // saved.
                    0 -> 0
                    1 -> 1
                    2 -> 2
                    3 -> 3
                    else -> throw NoWhenBranchMatchedException()
                }
            )
        }
        target.cache.saveAppEntity(appModeEntity)
    }
}
