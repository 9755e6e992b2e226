/*
 * Dispatches by mode: mode 0 sends a continue click to the products view model, and any other mode
 * stops the speed test and rewrites its measurement state.
 */
package app.navigation

import android.view.View
import base.BaseFragment
import app.model.TestState
import com.dorbevan.clearvpn.android.presentation.plans.ProductsNewFragment
import com.dorbevan.clearvpn.android.presentation.speedtest.SpeedTestFragment

class ProductsSpeedTestClickRouter(val target: BaseFragment<*, *>, val mode: Int) :
    View.OnClickListener {
    override fun onClick(v: View) {
        when (mode) {
            0 -> (target as ProductsNewFragment).viewModel.onContinueClicked()
            else -> {
                val t = target as SpeedTestFragment
                val vm = t.viewModel
                vm.stopTest()
                // after stopping, both measurements are reset
                val cur = vm.uiState.value
                // Without current state nothing is written, although the test has still been
                // stopped.
                if (cur != null) {
                    vm.uiState.value = cur.copy(
                        download = TestState.Measurement.Finished(isReset = true),
                        upload = TestState.Measurement.Finished(isReset = true)
                    )
                }
            }
        }
    }
}
