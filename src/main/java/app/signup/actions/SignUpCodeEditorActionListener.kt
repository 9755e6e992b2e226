/*
 * Submits the code when the keyboard sends its Done action or an Enter key event arrives, and
 * reports those calls as handled.
 */
package app.signup.actions

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.dorbevan.clearvpn.android.presentation.signup.SignUpCodeFragment

class SignUpCodeEditorActionListener(private val fragment: SignUpCodeFragment) :
    TextView.OnEditorActionListener {

    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean =
        if (actionId == EditorInfo.IME_ACTION_DONE ||
            event?.keyCode == KeyEvent.KEYCODE_ENTER
        ) {
            // Done actions can arrive with no event, while a hardware Enter key sends both a down
            // and an up event; submitting only on a null event or ACTION_DOWN gives one submit per
            // key press.
            if (event == null || event.action == KeyEvent.ACTION_DOWN) fragment.submitCode()
            true
        } else {
            // Returning false leaves every other action to the editor's default handling.
            false
        }
}
