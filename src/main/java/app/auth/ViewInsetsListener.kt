package app.auth

import android.view.View
import com.dorbevan.clearvpn.android.databinding.FragmentSettingsAppBinding
import androidx.core.view.WindowInsetsCompat as c1_2
import androidx.core.view.OnApplyWindowInsetsListener as v_2
import io.reactivex.CompletableSource as c_2
import app.support.ViewUtils
import app.insets.top
import io.reactivex.functions.Function as h_2

/**
 * Maps values through the function in [target], or, as an insets listener,
 * applies the window insets to the close button of the app settings binding in [target].
 */
class ViewInsetsListener(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : h_2<Any?, Any?>, v_2 {

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): Any? =
        when (kind) {
            // As a mapper, target must be a function; kind 0 casts to String, others to c_2.
            0 -> (target as Function1<Any?, Any?>).invoke(value) as String?
            else -> (target as Function1<Any?, Any?>).invoke(value) as c_2?
        }

    /**
     * As an insets listener, target must be the app settings binding or the cast throws.
     */
    override fun onApplyWindowInsets(view: View, insets: c1_2): c1_2 {
        val binding = target as FragmentSettingsAppBinding
        val ivAppSettingsClose = binding.ivAppSettingsClose
        // The insets are returned unchanged, so they still reach the rest of the view tree.
        ViewUtils.applyInset(ivAppSettingsClose, insets.top)
        return insets
    }
}
