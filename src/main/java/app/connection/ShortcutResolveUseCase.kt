/*
 * Resolves a shortcut query into an optimal location result: either a shortcut item with its
 * group, cluster and mode, or NoShortcut. The default query zips the default shortcut with the
 * profile, and the slug query zips the node found by slug with the profile. In both cases
 * withProfile then adjusts the result for that profile. Because zip completes empty when either
 * source is empty, switchIfEmpty turns that case into NoShortcut.
 */
package app.connection

import app.bundles.ProfileEntity
import app.bundles.findClusterBySlug
import app.bundles.hasMultipleCities
import app.bundles.toModel
import app.bundles.toServer
import app.api.model.GroupType
import app.model.OptimalLocationResult
import app.model.ShortcutMode
import app.model.ShortcutQuery
import app.model.ShortcutWithCluster
import app.model.applyMode
import app.model.applyProfile
import app.model.withUpdatedStatus
import app.usecase.ObservableUseCase
import app.vpn.MainViewModel
import app.vpn.SubscriptionSettings
import io.reactivex.Maybe

class ShortcutResolveUseCase(
  val shortcutService: MainViewModel,
  private val profileService: SubscriptionSettings,
) : ObservableUseCase<ShortcutQuery, OptimalLocationResult>() {

  override fun createObservable(params: ShortcutQuery): Maybe<OptimalLocationResult> =
    when (params) {
      // Only a public group yields an item. A multi-location group gets the picker mode and passes
      // multiLocation to the shortcut model; any other group gets the streaming mode.
      ShortcutQuery.Default -> Maybe.zip(
        shortcutService.observeDefaultShortcut(),
        profileService.observeServerEvents(),
      ) { entity, profile ->
        when {
          entity.group.group.isPublic() -> withProfile(
            OptimalLocationResult.ShortcutItem(
              entity.group.group.groupId,
              entity.group.group.groupSlug,
              ShortcutWithCluster(
                entity.group.shortcutHead.toModel(entity.group.group.multiLocation),
                entity.group.cluster.toServer(),
              ),
              if (entity.group.group.multiLocation) ShortcutMode.Picker else ShortcutMode.Streaming,
            ),
            profile,
          )
          else -> withProfile(OptimalLocationResult.NoShortcut, profile)
        }
      }.switchIfEmpty(Maybe.just(OptimalLocationResult.NoShortcut))
      is ShortcutQuery.BySlug -> when {
        // An empty slug skips the lookup and answers NoShortcut directly.
        params.shortcutSlug.isEmpty() -> Maybe.just(OptimalLocationResult.NoShortcut)
        else -> Maybe.zip(
          shortcutService.fetchNodeByName(params.shortcutSlug),
          profileService.observeServerEvents(),
        ) { entity, profile ->
          withProfile(
            when {
              // A group type outside the PICKER to STREAMING range gives NoShortcut, and so does a
              // node with no clusters. Within the range, STREAMING keeps the streaming mode and
              // every other type gets the picker mode.
              entity.group.type < GroupType.PICKER || entity.group.type > GroupType.STREAMING ->
                OptimalLocationResult.NoShortcut
              entity.clusters.isEmpty() -> OptimalLocationResult.NoShortcut
              else -> OptimalLocationResult.ShortcutItem(
                entity.group.groupId,
                entity.group.groupSlug,
                ShortcutWithCluster(
                  entity.shortcut.toModel(entity.hasMultipleCities()),
                  entity.findClusterBySlug(params.citySlug).toServer(),
                ),
                when (entity.group.type) {
                  GroupType.STREAMING -> ShortcutMode.Streaming
                  else -> ShortcutMode.Picker
                },
              )
            },
            profile,
          )
        }.switchIfEmpty(Maybe.just(OptimalLocationResult.NoShortcut))
      }
    }

  /**
   * withUpdatedStatus runs first on every result. For an item, the shortcut is then given the
   * profile, and after that the item's mode and cluster. The result is written back into a copy of
   * the item, with the cluster left unchanged.
   */
  fun withProfile(result: OptimalLocationResult, profile: ProfileEntity): OptimalLocationResult =
    when (val updated = result.withUpdatedStatus(profile)) {
      is OptimalLocationResult.NoShortcut -> updated
      is OptimalLocationResult.ShortcutItem -> {
        val shortcut = updated.shortcut.shortcut.applyProfile(profile)
        val location = updated.shortcut
        updated.copy(
          shortcut = location.copy(shortcut = shortcut.applyMode(updated.mode, location.cluster)),
        )
      }
    }
}
