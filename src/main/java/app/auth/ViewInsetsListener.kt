package app.auth

import android.view.View
import com.dorbevan.clearvpn.android.databinding.FragmentSettingsAppBinding
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.OnApplyWindowInsetsListener
import io.reactivex.CompletableSource
import app.support.ViewUtils
import app.insets.top
import io.reactivex.functions.Function

/**
 * Maps values through the function in [target], or, as an insets listener,
 * applies the window insets to the close button of the app settings binding in [target].
 */
class ViewInsetsListener(
    @JvmField val target: Any?,
    @JvmField val kind: Int,
) : Function<Any?, Any?>, OnApplyWindowInsetsListener {

    @Suppress("UNCHECKED_CAST")
    override fun apply(value: Any): Any? =
        when (kind) {
            // As a mapper, target must be a function; kind 0 casts to String, others to CompletableSource.
            0 -> (target as Function1<Any?, Any?>).invoke(value) as String?
            else -> (target as Function1<Any?, Any?>).invoke(value) as CompletableSource?
        }

    /**
     * As an insets listener, target must be the app settings binding or the cast throws.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        val binding = target as FragmentSettingsAppBinding
        val ivAppSettingsClose = binding.ivAppSettingsClose
        // The insets are returned unchanged, so they still reach the rest of the view tree.
        ViewUtils.applyInset(ivAppSettingsClose, insets.top)
        return insets
    }
}
