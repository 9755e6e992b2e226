/*
 * Passes every checked change of a switch to the settings view model, which toggles the ClearWeb
 * enhancer to the new checked value.
 */
package app.account

import android.widget.CompoundButton
import app.model.OAuthRequestMapper
import com.dorbevan.clearvpn.android.presentation.settings.SettingsFragment

class ClearWebCheckListener(
    private val fragment: SettingsFragment,
) : CompoundButton.OnCheckedChangeListener {

    override fun onCheckedChanged(
        button: CompoundButton,
        checked: Boolean,
    ) = fragment.viewModel.toggleEnhancer(OAuthRequestMapper.ClearWeb, checked)
}
