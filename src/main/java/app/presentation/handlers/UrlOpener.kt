package app.presentation.handlers

import android.content.Context
import app.support.routeViaWebHandler
import com.dorbevan.clearvpn.android.presentation.introductory.IntroProductViewModel
import com.dorbevan.clearvpn.android.presentation.introductory.TermsClickHandler
import com.dorbevan.clearvpn.android.presentation.introductory.TermsResultHandler
import kotlin.jvm.internal.Lambda

/**
 * Opens the prepared URL, reporting the outcome back to the intro product view model.
 */
class UrlOpener(private val context: Context, private val viewModel: IntroProductViewModel) : Lambda<Unit>(1), (String) -> Unit {
    /**
     * Builds new click and result handlers on every call, so each opened URL reports its outcome
     * to the same view model.
     */
    override fun invoke(url: String) { context.routeViaWebHandler(url, TermsClickHandler(viewModel), TermsResultHandler(viewModel)) }

}
