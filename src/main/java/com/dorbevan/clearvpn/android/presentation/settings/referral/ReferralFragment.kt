/*
 * Shows a referral screen: the referral link and a row of friend icons are redrawn from the view
 * model's state LiveData, and taps become ReferralAction commands. handleCommand carries those out
 * by popping the back stack, sharing the argument text, or opening the argument as a link.
 * bindViewModel(viewModel) runs in onActivityCreated before state is observed. Click listeners and
 * inset padding are set up in onViewCreated.
 */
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
import app.navigation.PlanAndReferralClickRouter
import app.navigation.ProductsReferralClickRouter
import app.navigation.ReferralAffiliateClickRouter
import app.support.openCustomTabWithDefaultColors as openUrl
import app.support.shareUrl as shareText
import android.widget.ImageView
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.dorbevan.clearvpn.android.presentation.settings.referral.ReferralViewModel

class ReferralFragment : BaseFragment<FragmentReferralBinding, ReferralFragment.ReferralAction>() {

    enum class ReferralAction {
        BACK, SHARE, MORE, MORE_AFFILIATE
    }

    /**
     * Read through a getter each time, so a change to statusBarColorRes shows on the next read; it
     * starts as transparent.
     */
    override val statusBarColor get() = statusBarColorRes

    private var statusBarColorRes: Int = R.color.transparent

    val viewModel: ReferralViewModel by viewModel()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentReferralBinding =
        FragmentReferralBinding.bind(inflater.inflate(R.layout.fragment_referral, container, false))

    override fun handleCommand(command: ReferralAction, argument: Bundle?) {
        when (command) {
            ReferralAction.BACK -> navController.popBackStack()
            // The pop call runs first, then the share sheet starts with the argument and the
            // referral chooser template.
            ReferralAction.SHARE -> navController.popBackStack().also { requireContext().shareText(argument, R.string.settings_share_chooser_template_referral) }
            ReferralAction.MORE -> requireContext().openUrl(argument)
            // MORE and MORE_AFFILIATE take the same path; only the argument Bundle decides what is
            // opened.
            ReferralAction.MORE_AFFILIATE -> requireContext().openUrl(argument)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindViewModel(viewModel)
        viewModel.state.observe(viewLifecycleOwner, Observer { state ->
            binding.tvReferralLink.text = state.referralUrl
            // Cleared on each emission so the row is rebuilt rather than appended to; an empty
            // friendSlots list leaves it empty.
            binding.llReferralFriends.removeAllViews()
            // One ImageView per slot: taken slots are fully opaque and free ones are at 0.4 alpha,
            // so 2 taken of 5 gives two solid and three faded icons.
            state.friendSlots.forEach { slot ->
                binding.llReferralFriends.addView(ImageView(requireContext()).apply { setImageResource(slot.icon); alpha = if (slot.isTaken) 1f else 0.4f })
            }
        })
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        binding.apply {
            // Keep the content clear of the system bars and the keyboard
            ViewCompat.setOnApplyWindowInsetsListener(clReferralContainer) { v, insets ->
                val innerPadding =
                    insets.getInsets(WindowInsetsCompat.Type.systemBars() or WindowInsetsCompat.Type.ime())
                // Insets for several types are combined per side, so with a 48px navigation bar
                // and an 800px keyboard open the bottom padding is 800px.
                v.updatePadding(left = innerPadding.left, top = innerPadding.top, right = innerPadding.right, bottom = innerPadding.bottom)
                // Returning CONSUMED keeps child views from applying the same insets again.
                WindowInsetsCompat.CONSUMED
            }

            // Asks for a fresh inset pass so the listener runs even if insets were dispatched
            // before it was set.
            ViewCompat.requestApplyInsets(view)
            // These three listeners are router objects built from this fragment and the value 1;
            // the close icon instead sends BACK through the view model.
            ivReferralShare.setOnClickListener(ProductsReferralClickRouter(this@ReferralFragment, 1))
            tvReferralDescriptionAction.setOnClickListener(PlanAndReferralClickRouter(this@ReferralFragment, 1))
            tvReferralAffiliateDescriptionAction.setOnClickListener(ReferralAffiliateClickRouter(this@ReferralFragment, 1))
            ivReferralClose.setOnClickListener { viewModel.navigate(ReferralAction.BACK) }

            // The OR keeps the existing paint flags and adds underline.
            tvReferralLink.paintFlags = tvReferralLink.paintFlags or Paint.UNDERLINE_TEXT_FLAG
        }
    }
}
