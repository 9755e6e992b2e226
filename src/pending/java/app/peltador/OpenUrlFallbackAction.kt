/*
 * Has the same shape as OpenUrlAction, but routes each URL through routeViaWebHandler with
 * TermsBundleCallback and Catalog as handlers.
 */
package app.peltador

import android.content.Context
import app.support.routeViaWebHandler
import com.dorbevan.clearvpn.android.presentation.settings.support.Catalog
import com.dorbevan.clearvpn.android.presentation.settings.support.SupportPresenter
import com.dorbevan.clearvpn.android.presentation.settings.support.TermsBundleCallback

class OpenUrlFallbackAction(
    private val tag: Context,
    private val supportPresenter: SupportPresenter
) : (String) -> Unit {
    override fun invoke(url: String) {
        // Both handlers are built again on each call around the one presenter. Only the third and
        // fourth arguments differ from OpenUrlAction.
        routeViaWebHandler(
            tag,
            url,
            TermsBundleCallback(supportPresenter),
            Catalog(supportPresenter)
        )
    }
}
