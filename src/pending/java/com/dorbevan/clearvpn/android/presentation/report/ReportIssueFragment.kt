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
import report.ReportIssueViewModel
import app.ui.reportissue.ReportIssueArgs as ShortcutDeepLinkArgs
import app.support.ViewUtils

class ReportIssueFragment : BaseFragment() {

    companion object {
        const val NO_VALUE = -0
    }

    override val backgroundColor: Int = R.color.transparent

    private val viewModel: ReportIssueViewModel by viewModel()
    private val args by navArgs<ShortcutDeepLinkArgs>()

    private val handler = Handler()
    private var animator: AnimatorSet? = null

    enum class Command {
        BACK
    }

    /**
     * Hides the keyboard before navigating back, since the report form may still hold focus in a
     * text field.
     */
    override fun handleCommand(command: Enum<*>, args: Bundle?) {
        when (command as Command) {
            Command.BACK -> {
                ViewUtils.hideKeyboard(requireView())
                navController().p()
            }
        }
    }

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding {
        return FragmentReportIssueBinding.bind(
            inflater.inflate(R.layout.fragment_report_issue, container, false)
        )
    }

    /**
     * The view model is attached here rather than in onViewCreated, so observers bind to
     * viewLifecycleOwner after the view exists; the Toast shows each message the view model emits.
     */
    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        attachViewModel(viewModel, args)

        viewModel.message.observe(viewLifecycleOwner) { message ->
            Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
        }
    }

    /**
     * Cancelling the animator and clearing every pending Handler callback stops queued work from
     * touching the fragment after it is destroyed.
     */
    override fun onDestroy() {
        animator?.cancel()
        handler.removeCallbacksAndMessages(null)

        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val binding = viewBinding!! as FragmentReportIssueBinding

        // The top padding follows the system bar inset so the content stays below the status bar;
        // the insets are returned unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(binding.clContent) { _, insets ->
            binding.clContent.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.systemBars()).top)
            insets
        }

        // Requests a fresh inset pass, because the listener only runs when insets are next
        // dispatched.
        ViewCompat.requestApplyInsets(view)

        binding.btnClose.setOnClickListener {
            viewModel.sendCommand(Command.BACK, null)
        }
        binding.btnCancel.setOnClickListener {
            viewModel.sendCommand(Command.BACK, null)
        }

        // Clears the issue list so that no views from the layout or from an earlier view instance
        // remain.
        binding.viewIssues.llIssues.removeAllViews()
    }
}
