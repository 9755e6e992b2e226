/*
 * Client, server and UUID strings for a measurement's connection, from capitalized keys.
 */
package speedtest.result

import com.google.gson.annotations.SerializedName

data class ConnectionInfo(
    @SerializedName("Client") var client: String,
    @SerializedName("Server") var server: String,
    @SerializedName("UUID") var uuid: String
)
