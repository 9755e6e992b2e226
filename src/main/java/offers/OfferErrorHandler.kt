/*
 * A function object that passes an offer load failure to the offer view model.
 */
package offers

import com.dorbevan.clearvpn.android.presentation.offer.OfferViewModel

/** A failed offer load shows its error state. */
class OfferErrorHandler(private val viewModel: OfferViewModel) : (Throwable) -> Unit {
    /**
     * The throwable is passed on unchanged.
     */
    override fun invoke(error: Throwable) = viewModel.postErrorState(error)
}
