/*
 * Holds the BBR values of one measurement, each a Long read by Gson from capitalized JSON keys.
 */
package speedtest.result

import com.google.gson.annotations.SerializedName

data class BBRInfo(
    @SerializedName("BW") var bw: Long,
    @SerializedName("MinRTT") var minRtt: Long,
    @SerializedName("PacingGain") var pacingGain: Long,
    @SerializedName("CwndGain") var cwndGain: Long,
    @SerializedName("ElapsedTime") var elapsedTime: Long
)
