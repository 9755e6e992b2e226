package app.api.model

import com.google.gson.annotations.SerializedName

/**
 * Each property is read from the JSON key named in its SerializedName annotation, so renaming a Kotlin
 * property does not change the wire format; subscriptionExpDate is a Long timestamp.
 */
data class DebugUserBundle(
    @SerializedName("userId") val userId: String,
    @SerializedName(value = "type") val accType: String,
    @SerializedName(value = "state") val accState: String,
    @SerializedName(value = "role") val accRole: String,
    @SerializedName(value = "emailVerified") val emailVerified: Boolean,
    @SerializedName(value = "emailSet") val emailSet: Boolean,
    @SerializedName(value = "email") val email: String,
    @SerializedName(value = "diiaVerified") val diiaVerified: Boolean,
    @SerializedName(value = "subscriptionActive") val subscriptionActive: Boolean,
    @SerializedName(value = "subscriptionId") val subscriptionId: String,
    @SerializedName(value = "subscriptionExpDate") val subscriptionExpDate: Long,
    @SerializedName(value = "currentDeviceId") val currentDeviceId: String,
    @SerializedName(value = "deviceCount") val deviceCount: Int,
    @SerializedName(value = "referralCount") val referralCount: Int
)
