package speedtest.result

import com.google.gson.annotations.SerializedName as ApiField

/**
 * test follows a defaulted parameter, so pass it by name to keep origin as "client".
 */
data class ClientResponse(
    @ApiField("AppInfo") val appInfo: AppInfo,
    @ApiField("Origin") val origin: String = "client",
    @ApiField("Test") val test: String
)
