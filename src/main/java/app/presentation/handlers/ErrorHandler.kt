package app.presentation.handlers

import com.dorbevan.clearvpn.android.presentation.introductory.IntroProductViewModel
import kotlin.jvm.internal.Lambda

/**
 * Forwards a failure to the intro product view model's error state.
 */
class ErrorHandler(private val viewModel: IntroProductViewModel) : Lambda<Unit>(1), (Throwable) -> Unit {
    /**
     * Posts any failure of the restore call to the view model's error state; nothing is rethrown.
     */
    override fun invoke(throwable: Throwable) { viewModel.postErrorState(throwable) }
}
