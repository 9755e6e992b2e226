package app.speedtest.chart

import com.dorbevan.clearvpn.android.presentation.speedtest.SpeedTestFragment

import app.onboarding.y_2

internal class ActivityContextProvider(private val fragment: SpeedTestFragment) : Function0<Any?> {
    override fun invoke(): Any? {
        // Resolves its value from the host activity; throws when the fragment is detached.
        return y_2.c(fragment.requireActivity())
    }
}
