/*
 * Shows a list of reasons for reporting an issue, lets the user pick one and submit it, then plays
 * a two-step fade and leaves the screen. The view model drives the screen. Its uiState feeds
 * render, which reuses or inflates one row per reason inside the reasons container. Its message
 * stream shows each message as a short toast. When the status becomes Done, render builds one
 * AnimatorSet that fades the reason list out and then fades the submitted image in, with listeners
 * on each step. The BACK command hides the keyboard before popping the back stack, and onDestroy
 * cancels the animation and clears the handler.
 */
package com.dorbevan.clearvpn.android.presentation.report

import android.animation.AnimatorSet
import android.os.Bundle
import android.os.Handler
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Toast
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.navigation.fragment.navArgs
import androidx.viewbinding.ViewBinding
import base.BaseFragment
import com.dorbevan.clearvpn.android.databinding.FragmentReportIssueBinding
import com.dorbevan.clearvpn.android.R
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.ui.reportissue.ReportIssueArgs as ShortcutDeepLinkArgs
import app.support.ViewUtils
import android.animation.ObjectAnimator
import app.support.hide
import app.ui.reportissue.PostBackAnimatorListener
import app.ui.reportissue.ReasonClickHandler
import app.ui.reportissue.ReasonInputHandler
import app.ui.reportissue.ReportDoneAnimationListener
import app.ui.reportissue.ReportIssueAnimationListener
import app.ui.reportissue.ReportStartAnimatorListener
import app.ui.reportissue.bindReasonItem
import ui.clicks.BlogOrReportSubmitClickListener

class ReportIssueFragment : BaseFragment<FragmentReportIssueBinding, ReportIssueFragment.Command>() {

    companion object {
        const val NO_VALUE = -0
    }

    override val statusBarColor: Int = R.color.transparent

    val viewModel: ReportIssueViewModel by viewModel()
    private val args by navArgs<ShortcutDeepLinkArgs>()

    /**
     * All of its pending callbacks and messages are dropped in onDestroy, so nothing posted to it
     * runs after the fragment is gone.
     */
    val handler = Handler()
    /**
     * Set once the Done animation starts. While it is non-null, later Done states skip building a
     * second animation, and onDestroy cancels it.
     */
    private var animator: AnimatorSet? = null

    enum class Command {
        BACK
    }

    override fun handleCommand(command: Command, args: Bundle?) {
        when (command) {
            Command.BACK -> {
                // The keyboard is hidden while this fragment's view still exists, before the pop
                // takes it away.
                ViewUtils.hideKeyboard(requireView())
                navController().popBackStack()
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentReportIssueBinding {
        return FragmentReportIssueBinding.bind(
            inflater.inflate(R.layout.fragment_report_issue, container, false)
        )
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindViewModel(viewModel, args)

        viewModel.message.observe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
        // Every state emission redraws the screen, so render must cope with being called
        // repeatedly with similar states.
        viewModel.uiState.observe(viewLifecycleOwner) { state -> render(state) }
    }

    /** Draws the reasons with the selected one marked; Done plays the submitted animation and goes back. */
    private fun render(state: ReportIssueViewModel.State) {
        val content = binding.vShortcutDetailReportContent
        if (state.status == ReportIssueViewModel.ReportStatus.Done) {
            // Guards against restarting the fade when the same Done state is delivered again, for
            // example after a configuration change re-observes the LiveData.
            if (animator == null) {
                binding.tvShortcutDetailReportSubmit.hide()
                val hide = ObjectAnimator.ofFloat(content.llShortcutDetailReportReason, View.ALPHA, 1f, 0f).setDuration(200L)
                hide.addListener(ReportStartAnimatorListener(this))
                hide.addListener(ReportIssueAnimationListener(this, content))
                val done = ObjectAnimator.ofFloat(content.ivShortcutDetailReportSubmitted, View.ALPHA, 0f, 1f).setDuration(300L)
                done.addListener(ReportDoneAnimationListener(this, content))
                done.addListener(PostBackAnimatorListener(this))
                // playSequentially starts the 300 ms reveal only after the 200 ms hide ends, so
                // the whole sequence takes about 500 ms.
                animator = AnimatorSet().apply { playSequentially(hide, done); start() }
            }
            // Once Done, the reason rows are no longer redrawn.
            return
        }
        val list = content.llShortcutDetailReportReason
        state.reasons.forEachIndexed { index, item ->
            @Suppress("UNCHECKED_CAST")
            val reason = item as ReportReasonItem<ViewBinding>
            // A row is reused only when the child at the same index carries this reason's id as
            // its tag. Otherwise a new row is inflated and inserted at that index. For example,
            // reasons A and B with only child 0 tagged A reuse that row and insert B at index 1.
            val row = list.getChildAt(index)?.takeIf { it.tag == reason.reasonId }
            val itemBinding = if (row != null) reason.createBinding(row) else reason.inflateBinding(list).also { list.addView(it.root, index) }
            // Every row, reused or new, is bound again with the current selected id, so the
            // selection mark follows each new state.
            bindReasonItem(reason, itemBinding, list, state.selectedReasonId, ReasonInputHandler(this), ReasonClickHandler(this))
        }
    }

    override fun onDestroy() {
        // The animation is cancelled before super so its listeners stop acting on this fragment.
        animator?.cancel()
        handler.removeCallbacksAndMessages(null)

        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = viewBinding!!

        // Pads the container's top by the system bar height, because the status bar here is
        // transparent and content would otherwise sit under it.
        ViewCompat.setOnApplyWindowInsetsListener(binding.flShortcutDetailReportIssueContainer) { _, insets ->
            binding.flShortcutDetailReportIssueContainer.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top)
            insets
        }

        // Asks for insets now so the listener runs for the first layout and not only on later
        // inset changes.
        ViewCompat.requestApplyInsets(view)

        binding.ivDetailReportClose.setOnClickListener {
            viewModel.navigate(Command.BACK, null)
        }
        binding.tvShortcutDetailReportSubmit.setOnClickListener(BlogOrReportSubmitClickListener(this, 1))

        // onViewCreated runs before the observers are attached in onActivityCreated. Clearing here
        // means the first render finds no stale rows and inflates every reason.
        binding.vShortcutDetailReportContent.llShortcutDetailReportReason.removeAllViews()
    }
}
