/*
 * Maps a profile to an action: guest accounts get WipeData, and all other accounts get Logout.
 */
package app.connection

import app.bundles.ProfileEntity
import app.bundles.isGuestAccount
import app.model.ProfileChange

object ProfileStateMapper : Function1<ProfileEntity,ProfileChange.Action> {
    override fun invoke(profile:ProfileEntity)=if(profile.isGuestAccount())ProfileChange.Action.WipeData else ProfileChange.Action.Logout
}
