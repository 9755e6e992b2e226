/*
 * Passes the value of insets.g() as a bottom inset to the back button and the header of the
 * sign-up code screen, then returns the same insets object.
 */
package app.connection

import android.view.View
import app.ui.applyBottomInset
import com.dorbevan.clearvpn.android.databinding.FragmentSignUpCodeBinding
import androidx.core.view.WindowInsetsCompat as c1_2
import androidx.core.view.OnApplyWindowInsetsListener as v_2

private class SignUpCodeInsetsListener(private val target: FragmentSignUpCodeBinding) : v_2 {
  override fun onApplyWindowInsets(view: View, insets: c1_2): c1_2 {
    with(target) {
      ivBackButton.applyBottomInset(insets.g())
      tvSignUpCodeHeader.applyBottomInset(insets.g())
      return insets
    }
  }
}
