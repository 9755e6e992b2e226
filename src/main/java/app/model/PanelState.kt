/*
 * Renders the speed-test panel into a container according to state. Reset and Cleared empty and
 * hide it. Good rebuilds it from scratch with one inflated row per capability the speed reaches,
 * then shows it.
 */
package app.model

import android.view.LayoutInflater
import android.view.ViewGroup
import app.support.ViewUtils
import com.dorbevan.clearvpn.android.databinding.ItemSpeedTestCapabilityBinding

/**
 * Defines the current state of the information panel related to the speed test
 */
sealed class PanelState {

    abstract fun render(container: ViewGroup)

    object Reset: PanelState() {
        override fun render(container: ViewGroup) {
            container.removeAllViews()
            ViewUtils.hide(container)
        }
    }

    data class Good(val speed: Float): PanelState() {
        override fun render(container: ViewGroup) {
            // Either way Good starts from an empty container; the check only skips a needless
            // clear.
            if (container.childCount != 0) {
                container.removeAllViews()
            }
            val inflater = LayoutInflater.from(container.context)
            // Keeps capabilities in enum order whose required speed is at most the measured one; a
            // NaN speed matches none, leaving an empty but visible panel.
            SpeedCapability.values()
                .filter { speed >= it.requiredSpeed() }
                .forEach { capability ->
                    ItemSpeedTestCapabilityBinding.inflate(inflater, container, false).run {
                        tvSpeedCapability.text = root.context.getString(capability.labelRes())
                        tvSpeedCapability.setCompoundDrawablesWithIntrinsicBounds(capability.iconRes(), 0, 0, 0)
                        container.addView(root)
                    }
                }
            ViewUtils.show(container)
        }
    }

    object Cleared: PanelState() {
        override fun render(container: ViewGroup) {
            container.removeAllViews()
            ViewUtils.hide(container)
        }
    }

}
