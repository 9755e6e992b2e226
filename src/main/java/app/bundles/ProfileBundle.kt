/*
 * Pairs one profile with the list of its device entities.
 */
package app.bundles

data class ProfileBundle(
    val profile: ProfileEntity,
    val devices: List<DeviceEntity>
)
