/*
 * Handles keyboard actions on the search field and submits the fragment's search when the search
 * action or an Enter key arrives.
 */
package app.ui.shortcut

import android.view.KeyEvent
import android.view.inputmethod.EditorInfo
import android.widget.TextView
import com.dorbevan.clearvpn.android.presentation.shortcut.ShortcutDetailNewFragment as ShortcutDetailFragment

class SearchEditorActionListener(val fragment: ShortcutDetailFragment) : TextView.OnEditorActionListener {
    override fun onEditorAction(v: TextView?, actionId: Int, event: KeyEvent?): Boolean {
        if (actionId == EditorInfo.IME_ACTION_SEARCH || event?.keyCode == KeyEvent.KEYCODE_ENTER) {
            // Enter sends both down and up events, so only the down event, or a null event,
            // submits. Both events are still consumed.
            if (event == null || event.action == KeyEvent.ACTION_DOWN) ShortcutDetailFragment.submitSearch(fragment)
            return true
        }
        return false
    }
}
