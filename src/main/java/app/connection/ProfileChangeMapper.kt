/*
 * Decides how a requested app mode change affects the session. It converts the stored entity,
 * compares it with the request and, unless they match, switches the mode through the owner's
 * marketing service. It then emits the follow-up action the change needs.
 */
package app.connection

import app.bundles.EnvMapper
import app.model.ProfileChange
import app.model.UpdateAppModeRequest
import com.dorbevan.clearvpn.android.data.cache.entity.AppModeEntity
import io.reactivex.Single

class ProfileChangeMapper(
    private val expected: UpdateAppModeRequest,
    private val owner: MarketingFlowUseCase
) : Function1<AppModeEntity,Single<ProfileChange>> {
    override fun invoke(entity: AppModeEntity): Single<ProfileChange> {
        val apiConfig = EnvMapper.toAppMode(entity)
        val expectedConfig = expected.appMode
        // Equal configs skip setAppMode entirely and report Idle.
        if (apiConfig == expectedConfig) {
            return Single.just(ProfileChange.Idle)
        }
        val sameEnvironment =
                apiConfig.env == expectedConfig.env
        val sameProtocol =
                apiConfig.protocolPreference == expectedConfig.protocolPreference
        // If env and protocol match but the configs still differ, some other field changed, and
        // the result is Unknown.
        val disconnectSingle: Single<ProfileChange> =
            if (sameEnvironment && sameProtocol) {
                Single.just(ProfileChange.Unknown)
            } else if(!sameEnvironment){
                owner.profileService
                    .observeServerList()
                    .map<ProfileChange>(ProfileStateMapper)
                    .defaultIfEmpty(
                        if (sameProtocol)ProfileChange.Action.Relaunch else ProfileChange.Action.ResetPing
                    ).toSingle()
            } else {
                // Same env and changed protocol always gives ResetPing here, since sameProtocol is
                // false.
                Single.just(if (sameProtocol) ProfileChange.Action.Relaunch else ProfileChange.Action.ResetPing)
            }
        // disconnectSingle is subscribed only after switchAppMode completes, so an error in the
        // switch skips it.
        return with(owner){
            marketingService.switchAppMode(
                expectedConfig
            )
        }.andThen(disconnectSingle)
    }
}
