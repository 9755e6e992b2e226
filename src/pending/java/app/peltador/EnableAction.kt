/*
 * Each invocation calls setEnabled(true) on the held SupportPresenter.
 */
package app.peltador

import com.dorbevan.clearvpn.android.presentation.settings.support.SupportPresenter

class EnableAction(private val supportPresenter: SupportPresenter) : () -> Unit {
    override fun invoke() {
        supportPresenter.setEnabled(true)
    }
}
