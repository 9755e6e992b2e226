/*
 * A single adapter serves four callback interfaces, and each method casts the stored target to the
 * type it needs. accept calls b on the hint and logs a debug message through the sender's logger.
 * apply calls the target as a two-argument function. onApplyWindowInsets pads views chosen by
 * kind, and a delegates to A on the target.
 */
package app.connection

import android.view.View
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import app.account.ProfileModel
import app.support.ViewUtils
import com.dorbevan.clearvpn.android.databinding.FragmentMainBinding
import com.dorbevan.clearvpn.android.databinding.FragmentSignUpEmailBinding
import io.reactivex.functions.BiFunction

/**
 * kind is read only by onApplyWindowInsets. Every method depends on target having its matching
 * type, and a wrong one throws ClassCastException when that method runs.
 */
internal class CallbackAdapter2(private val target: Any, private val kind: Int) :
    BiFunction<Any, Any, Any>,
    OnApplyWindowInsetsListener,
    tm.q1_2.b_2,
    io.sentry.util.g.a_2 {

    override fun accept(any: Any) {
        val sender = target as io.sentry.transport.m_2
        val hint = any as io.sentry.hints.f_2
        hint.b()
        sender.o.getLogger().c(io.sentry.v_2.DEBUG, "Disk flush envelope fired due to rate limit")
    }

    override fun apply(a: Any, b: Any): Any {
        val block = target as (Any, Any) -> Any
        // The result must be a ProfileModel, or the cast throws at runtime.
        return block.invoke(a, b) as ProfileModel
    }

    // kind 1 adjusts the main screen's bottom navigation, any other kind the sign-up screen's header
    override fun onApplyWindowInsets(view: View, windowInsets: WindowInsetsCompat): WindowInsetsCompat {
        when (kind) {
            1 -> {
                val binding = target as FragmentMainBinding
                ViewUtils.applyBottomInset(binding.bnvMain, windowInsets.d())
            }
            else -> {
                val binding = target as FragmentSignUpEmailBinding
                // The close icon and the header get the same top inset, so both shift down by the
                // same amount.
                ViewUtils.applyTopInset(binding.ivAuthClose, windowInsets.g())
                ViewUtils.applyTopInset(binding.tvSignUpHeader, windowInsets.g())
            }
        }
        // The insets are returned unchanged and are not consumed.
        return windowInsets
    }

    override fun a(): Any {
        return (target as tm.r1_2).A()
    }

}
