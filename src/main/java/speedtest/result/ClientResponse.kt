package speedtest.result

import com.google.gson.annotations.SerializedName as ApiField

/**
 * A progress or final count of one test as the client sees it; origin stays "client".
 */
data class ClientResponse(
    @ApiField("AppInfo") val sample: AppInfo,
    @ApiField("Test") val direction: String,
    @ApiField("Origin") val origin: String = "client"
)
