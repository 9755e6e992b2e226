package app.api.model

import com.google.gson.annotations.SerializedName as ApiField

/**
 * Each property is read from the JSON key named in its ApiField annotation, so renaming a Kotlin
 * property does not change the wire format; subscriptionExpDate is a Long timestamp.
 */
data class DebugUserBundle(
    @ApiField("userId") val userId: String,
    @ApiField(value = "type") val accType: String,
    @ApiField(value = "state") val accState: String,
    @ApiField(value = "role") val accRole: String,
    @ApiField(value = "emailVerified") val emailVerified: Boolean,
    @ApiField(value = "emailSet") val emailSet: Boolean,
    @ApiField(value = "email") val email: String,
    @ApiField(value = "diiaVerified") val diiaVerified: Boolean,
    @ApiField(value = "subscriptionActive") val subscriptionActive: Boolean,
    @ApiField(value = "subscriptionId") val subscriptionId: String,
    @ApiField(value = "subscriptionExpDate") val subscriptionExpDate: Long,
    @ApiField(value = "currentDeviceId") val currentDeviceId: String,
    @ApiField(value = "deviceCount") val deviceCount: Int,
    @ApiField(value = "referralCount") val referralCount: Int
)
