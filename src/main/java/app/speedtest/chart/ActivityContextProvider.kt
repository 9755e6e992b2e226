package app.speedtest.chart

import com.dorbevan.clearvpn.android.presentation.speedtest.SpeedTestFragment

internal class ActivityContextProvider(private val fragment: SpeedTestFragment) : Function0<Any> {
    override fun invoke(): Any {
        // The host activity owns the view model; throws when the fragment is detached.
        return fragment.requireActivity()
    }
}
