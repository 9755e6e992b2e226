/*
 * Maps a profile response to the profile it carries, as a plain function value.
 */
package app.analytics

import app.api.model.GetProfileResponseApiModel
import app.api.model.ProfileApiModel

private object ItemValueSelector : (GetProfileResponseApiModel) -> ProfileApiModel {
    override fun invoke(response: GetProfileResponseApiModel): ProfileApiModel = response.profile
}
