/*
 * Room result that pairs one embedded profile with every DeviceEntity whose accountId equals the
 * profile's id.
 */
package app.bundles

import androidx.room.Embedded
import androidx.room.Relation

public data class ProfileWithDevicesEntity (
    @Embedded
    public val profile: ProfileEntity,
    @Relation(
        parentColumn = "id",
        entityColumn = "accountId"
    )
    public var devices: List<DeviceEntity>
)
