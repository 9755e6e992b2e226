package speedtest.result

import com.google.gson.annotations.SerializedName as ApiField

/**
 * The ndt7 test addresses of one server, keyed as the locate API names them. The secure
 * addresses are used when the server offers them.
 */
data class ServerUrls(
    @ApiField("wss:///ndt/v7/download") val secureDownload: String? = null,
    @ApiField("wss:///ndt/v7/upload") val secureUpload: String? = null,
    @ApiField("ws:///ndt/v7/download") val download: String? = null,
    @ApiField("ws:///ndt/v7/upload") val upload: String? = null
) {
    val downloadUrl: String?
        get() = secureDownload ?: download

    val uploadUrl: String?
        get() = secureUpload ?: upload
}
