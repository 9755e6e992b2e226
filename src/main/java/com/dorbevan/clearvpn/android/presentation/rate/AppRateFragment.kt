/*
 * Bottom sheet asking the user to rate the app. A positive tap starts the review flow through
 * rate(), and a negative tap goes to viewModel.onLaterClick. The view model answers with Action
 * commands; onCommand opens the matching destination and always dismisses the sheet afterwards. A
 * wasResumed flag kept in the view model, which survives configuration changes, makes only the
 * first resume play the enter animation.
 */
package com.dorbevan.clearvpn.android.presentation.rate

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import base.BaseBottomSheetFragment
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.databinding.FragmentRateAppBinding
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.dorbevan.clearvpn.android.presentation.rate.AppRateViewModel
import app.support.openComponentUrl
import app.support.openCustomTabWithDefaultColors
import app.support.openSupportRequests
import app.support.routeToOwnAppOrStore

class AppRateFragment : BaseBottomSheetFragment() {

    companion object {
        const val UNSET = 0
    }

    override fun isFullScreen(): Boolean = false
    /**
     * Casts the base class's sheetBinding to this layout's type; it relies on inflateBinding below
     * having produced it.
     */
    private val binding get() = sheetBinding as FragmentRateAppBinding
    private val viewModel: AppRateViewModel by viewModel()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentRateAppBinding.bind(
            inflater.inflate(R.layout.fragment_rate_app, container, false)
        )

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Applied in onCreate so the style is set before the dialog is built.
        applyStyle(R.style.AppRateBottomSheetDialog)
    }

    override fun onResume() {
        super.onResume()
        // The first resume only sets the flag. Later resumes, such as returning from the store or
        // browser, switch to an animation without an enter transition so the sheet does not slide
        // in again.
        if (viewModel.wasResumed) {
            val window = requireDialog().window
            window?.setWindowAnimations(R.style.BottomSheetDialogAnimationNoEnter)
        } else {
            viewModel.wasResumed = true
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeViewModel(viewModel)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.tvRatePositive.setOnClickListener { rate() }
        binding.tvRateNegative.setOnClickListener { viewModel.onLaterClick() }
    }

    /**
     * Every branch falls through to dismiss(), so CLOSE just closes the sheet.
     */
    override fun onCommand(command: Enum<*>, bundle: Bundle?) {
        when (command as Action) {
            Action.RATE_APP -> requireContext().openComponentUrl(bundle)
            Action.RATE_WEB -> requireContext().openCustomTabWithDefaultColors(bundle)
            Action.SUPPORT -> requireContext().openSupportRequests(bundle)
            Action.CLOSE -> Unit
        }
        dismiss()
    }

    /**
     * A positive answer records the rating and opens Play's in-app review, fetched when the sheet
     * opened; where that cannot show, the store app or its web page opens instead. The sheet closes when the flow ends.
     */
    private fun rate() {
        // The activity is captured before the callback, which runs after requestRating, so the
        // store fallback does not need to look it up later.
        val activity = requireActivity()
        viewModel.requestRating {
            viewModel.appRateDelegate.launchReviewFlow(this, false,
                { activity.routeToOwnAppOrStore(RateAppAction(viewModel), RateWebAction(viewModel)) }, CloseAction(viewModel))
        }
    }

    /**
     * Commands from AppRateViewModel; each selects the destination opened in onCommand.
     */
    enum class Action {
        SUPPORT,
        RATE_WEB,
        RATE_APP,
        CLOSE
    }
}
