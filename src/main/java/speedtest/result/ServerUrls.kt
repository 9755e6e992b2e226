/*
 * A Gson model of one locate entry's URL map, with accessors that pick one URL for each direction.
 */
package speedtest.result

import com.google.gson.annotations.SerializedName

/**
 * The ndt7 test addresses of one server, keyed as the locate API names them. The secure
 * addresses are used when the server offers them.
 */
data class ServerUrls(
    @SerializedName("wss:///ndt/v7/download") val secureDownload: String? = null,
    @SerializedName("wss:///ndt/v7/upload") val secureUpload: String? = null,
    @SerializedName("ws:///ndt/v7/download") val download: String? = null,
    @SerializedName("ws:///ndt/v7/upload") val upload: String? = null
) {
    /**
     * Prefers the wss URL and falls back to ws; it is null only when both are missing.
     */
    val downloadUrl: String?
        get() = secureDownload ?: download

    /**
     * Same choice as downloadUrl, for the upload.
     */
    val uploadUrl: String?
        get() = secureUpload ?: upload
}
