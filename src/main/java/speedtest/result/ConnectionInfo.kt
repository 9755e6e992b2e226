package speedtest.result

import com.google.gson.annotations.SerializedName as ApiField

/**
 * All three fields are mutable, non-null strings, and all take part in equality.
 */
data class ConnectionInfo(
    @ApiField("Client") var client: String,
    @ApiField("Server") var server: String,
    @ApiField("UUID") var uuid: String
)
