/*
 * Server list reply; results keeps its null default when nothing fills it.
 */
package speedtest.result

import com.google.gson.annotations.SerializedName

data class HostnameResponse(@SerializedName("results") var results: List<Result>? = null)
