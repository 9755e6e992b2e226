package speedtest.result

import com.google.gson.annotations.SerializedName as ApiField

/**
 * results defaults to null, so callers must handle null as well as an empty list.
 */
data class HostnameResponse(@ApiField("results") var results: List<Result>? = null)
