package app.connection

import app.bundles.ProfileEntity
import app.model.EnhancerState
import kotlin.Pair
import kotlin.jvm.functions.Function2

object EnhancerStateMapper : Function2<ProfileEntity, Pair<Boolean, Boolean>, EnhancerState> {
    override fun invoke(profileEntity: ProfileEntity, enhancersStatus: Pair<Boolean, Boolean>) =
        when {
            !profileEntity.enhancersAvailable -> EnhancerState.Unavailable
            else -> EnhancerState.Available.Configurable(enhancersStatus.first, enhancersStatus.second)
        }
}
