/*
 * Enum pairing each activity with a minimum speed in Mbit/s and a label; the private fields are
 * exposed only through the getters.
 */
package app.model

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import com.dorbevan.clearvpn.android.R

/**
 * What a measured download speed is enough for, shown on the speed test's panel (PanelState.Good);
 * requiredSpeed is the least speed in Mbit/s each needs, in rising order.
 */
enum class SpeedCapability(private val mbps: Float, @StringRes private val label: Int) {
    /**
     * For example, 7 Mbit/s meets Browsing, VideoCalls and HdStreaming (1, 3, 5) but not Gaming at
     * 10.
     */
    Browsing(1f, R.string.screens_speed_capability_browsing),
    VideoCalls(3f, R.string.screens_speed_capability_video_calls),
    HdStreaming(5f, R.string.screens_speed_capability_hd_streaming),
    Gaming(10f, R.string.screens_speed_capability_gaming),
    UhdStreaming(25f, R.string.screens_speed_capability_uhd_streaming);

    fun requiredSpeed(): Float = mbps

    @StringRes
    fun labelRes(): Int = label

    @DrawableRes
    fun iconRes(): Int = R.drawable.ic_benefit_mark
}
