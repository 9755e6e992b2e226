/*
 * Turns a profile and a pair of enhancer flags into an enhancer state. It is unavailable when the
 * profile has no enhancers; otherwise it is a mutable state carrying both flags in pair order.
 */
package app.connection

import app.bundles.ProfileEntity
import app.bundles.enhancersAvailable
import app.model.ProtectionState2 as EnhancerState
import kotlin.Pair
import kotlin.jvm.functions.Function2

object EnhancerStateMapper : Function2<ProfileEntity, Pair<Boolean, Boolean>, EnhancerState> {
    override fun invoke(profileEntity: ProfileEntity, enhancersStatus: Pair<Boolean, Boolean>) =
        when {
            !profileEntity.enhancersAvailable -> EnhancerState.UnavailableState
            else -> EnhancerState.ConfigurableState.Mutable(enhancersStatus.first, enhancersStatus.second)
        }
}
