/*
 * Forwards each checked change of a switch to the settings view model, turning the ClearShield
 * enhancer on or off to match.
 */
package app.account

import android.widget.CompoundButton
import app.model.OAuthRequestMapper
import com.dorbevan.clearvpn.android.presentation.settings.SettingsFragment

class ClearShieldCheckListener(
    private val fragment: SettingsFragment,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(
        button: CompoundButton,
        checked: Boolean,
    ) = fragment.viewModel.toggleEnhancer(OAuthRequestMapper.ClearShield, checked)
}
