package speedtest.result

import com.google.gson.annotations.SerializedName as ApiField

/**
 * Each entry of HostnameResponse.results; its keys are lowercase, like Location's.
 */
data class Result(
    @ApiField("location") var location: Location,
    @ApiField("machine") var machine: String,
    @ApiField("urls") var urls: ServerUrls
)
