/*
 * Forwards each checked change of a switch to the fragment's view model, turning the ClearWeb
 * enhancer on or off to match.
 */
package ui.listeners

import android.widget.CompoundButton
import app.model.OAuthRequestMapper
import com.dorbevan.clearvpn.android.presentation.enhancers.EnhancersFragment

class ClearWebToggleListener(private val fragment: EnhancersFragment): CompoundButton.OnCheckedChangeListener {
    override fun onCheckedChanged(buttonView: CompoundButton?, isChecked: Boolean) {
        fragment.viewModel.toggleEnhancer(OAuthRequestMapper.ClearWeb, isChecked)
    }
}
