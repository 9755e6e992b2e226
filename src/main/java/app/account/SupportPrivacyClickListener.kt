/*
 * Handles a click by running a no-argument function when kind is 0. Any other kind has the support
 * fragment's view model open the privacy policy page through openUrlUseCase with a
 * PrivacyPolicyCallback.
 */
package app.account

import android.view.View
import com.dorbevan.clearvpn.android.presentation.settings.support.SupportFragment
import kotlin.jvm.functions.Function0
import app.usecase.addTo
import app.usecase.execute
import com.dorbevan.clearvpn.android.presentation.settings.support.PrivacyPolicyCallback

class SupportPrivacyClickListener(val target: Any, val kind: Int) : View.OnClickListener {

    override fun onClick(v: View) {
        when (kind) {
            0 -> (target as Function0<*>).invoke()
            else -> (target as SupportFragment).run {
                viewModel().run {
                    // The context is read at click time and passed to the callback together with
                    // the view model.
                    val context = requireContext()
                    addTo(
                        disposables,
                        openUrlUseCase.execute(
                            "https://app-vendor.example/privacy-policy",
                            PrivacyPolicyCallback(context, this@run)
                        )
                    )
                }
            }
        }
    }

}
