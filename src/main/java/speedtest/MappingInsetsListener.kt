package speedtest

import android.view.View
import app.model.MetricsState
import app.support.ViewUtils
import com.dorbevan.clearvpn.android.databinding.FragmentSettingsSupportBinding
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.OnApplyWindowInsetsListener
import io.reactivex.functions.Function
import io.reactivex.functions.Predicate

/**
 * Wraps either a function (used as a mapper, whose result type is chosen by [mode],
 * or as a predicate) or the support screen binding (used as a window insets listener).
 */
class MappingInsetsListener(private val target: Any?, private val mode: Int) : Predicate<Any?>, Function<Any?, Any?>, OnApplyWindowInsetsListener {

    /**
     * mode 1 casts to io.reactivex.CompletableSource, mode 2 to List, and any other mode to MetricsState; a mismatched
     * result throws ClassCastException.
     */
    override fun apply(value: Any): Any? {
        @Suppress("UNCHECKED_CAST")
        val function = target as (Any?) -> Any?
        return when (mode) {
            1 -> function(value) as io.reactivex.CompletableSource?
            2 -> function(value) as List<*>?
            else -> function(value) as MetricsState?
        }
    }

    /**
     * Only valid when target is a FragmentSettingsSupportBinding; a function target throws here.
     */
    override fun onApplyWindowInsets(view: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        with(target as FragmentSettingsSupportBinding) {
            ViewUtils.setTopMargin(ivSupportClose, insets.systemWindowInsetTop)
            // Bottom margin is 20 dp plus the bottom inset, so the sections keep a fixed gap
            // above it.
            ViewUtils.setBottomMargin(llSupportSections, ViewUtils.dp(20) + insets.systemWindowInsetBottom)
        }
        return insets
    }

    /**
     * Only valid when target is a function returning a Boolean.
     */
    override fun test(value: Any): Boolean {
        @Suppress("UNCHECKED_CAST")
        return (target as (Any?) -> Any?)(value) as Boolean
    }
}
