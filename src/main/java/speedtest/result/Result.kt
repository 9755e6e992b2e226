package speedtest.result

import com.google.gson.annotations.SerializedName

/**
 * Each entry of HostnameResponse.results; its keys are lowercase, like Location's.
 */
data class Result(
    @SerializedName("location") var location: Location,
    @SerializedName("machine") var machine: String,
    @SerializedName("urls") var urls: ServerUrls
)
