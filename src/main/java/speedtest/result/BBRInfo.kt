package speedtest.result

import com.google.gson.annotations.SerializedName as ApiField

/**
 * All five fields are mutable, and data-class equality and hashCode use every one of them.
 */
data class BBRInfo(
    @ApiField("BW") var bw: Long,
    @ApiField("MinRTT") var minRtt: Long,
    @ApiField("PacingGain") var pacingGain: Long,
    @ApiField("CwndGain") var cwndGain: Long,
    @ApiField("ElapsedTime") var elapsedTime: Long
)
