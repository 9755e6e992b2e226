package com.dorbevan.clearvpn.android.presentation.settings.referral

import android.graphics.Paint
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.updatePadding
import androidx.lifecycle.Observer
import base.BaseFragment
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.databinding.FragmentReferralBinding
import extensions.openUrl
import extensions.shareText
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.dorbevan.clearvpn.android.presentation.settings.referral.ReferralViewModel

/**
 * Screen showing the user's referral code, with actions to share it or open the more and affiliate
 * pages.
 */
class ReferralFragment : BaseFragment<FragmentReferralBinding, ReferralViewModel>() {

    enum class Command {
        BACK, SHARE, MORE, MORE_AFFILIATE
    }

    override fun getStatusBarColor() = statusBarColorRes

    private var statusBarColorRes: Int = R.color.transparent

    val viewModel: ReferralViewModel by viewModel()

    override fun createBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentReferralBinding =
        FragmentReferralBinding.bind(inflater.inflate(R.layout.fragment_referral, container, false))

    override fun onCommand(command: Enum<*>, argument: Bundle?) {
        // The cast throws for any enum other than Command, so only this fragment's commands may
        // reach it.
        when (command as Command) {
            Command.BACK -> navigation.pop()
            // The screen is popped before the share chooser opens, so returning from the chooser
            // lands on the previous screen; the argument bundle carries the text to share.
            Command.SHARE -> navigation.pop().also { requireContext().shareText(argument, R.string.settings_share_chooser_template_referral) }
            Command.MORE -> requireContext().openUrl(argument)
            Command.MORE_AFFILIATE -> requireContext().openUrl(argument)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindViewModel(viewModel)
        // Observing with viewLifecycleOwner stops updates once the view is destroyed, so the
        // binding is not touched afterwards.
        viewModel.referralCodeLiveData.observe(viewLifecycleOwner, Observer { code ->
            binding.tvReferralCode.text = code
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            // Keep the content clear of the system bars and the keyboard
            ViewCompat.setOnApplyWindowInsetsListener(clReferral) { v, insets ->
                val innerPadding =
                    insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
                v.updatePadding(left = innerPadding.left, top = innerPadding.top, right = innerPadding.right, bottom = innerPadding.bottom)
                // Consuming the insets keeps child views from applying the same padding again.
                WindowInsetsCompat.CONSUMED
            }

            ViewCompat.requestApplyInsets(view)
            btnReferralShare.setOnClickListener { viewModel.onCommand(Command.SHARE) }
            btnReferralMore.setOnClickListener { viewModel.onCommand(Command.MORE) }
            btnReferralMoreAffiliate.setOnClickListener { viewModel.onCommand(Command.MORE_AFFILIATE) }
            ivReferralBack.setOnClickListener { viewModel.onCommand(Command.BACK) }

            // OR keeps the existing paint flags and only adds the underline.
            tvReferralCode.paintFlags = tvReferralCode.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
    }
}
