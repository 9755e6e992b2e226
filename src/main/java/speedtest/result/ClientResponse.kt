package speedtest.result

import com.google.gson.annotations.SerializedName

/**
 * A progress or final count of one test as the client sees it; origin stays "client".
 */
data class ClientResponse(
    @SerializedName("AppInfo") val sample: AppInfo,
    @SerializedName("Test") val direction: String,
    @SerializedName("Origin") val origin: String = "client"
)
