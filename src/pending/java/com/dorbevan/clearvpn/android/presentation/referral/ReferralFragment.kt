/*
 * Shows the referral screen: it sets up close, share and two description links, applies window
 * insets, and underlines the referral link. Clicks go through ReferralClickListener instances with
 * indexes 0 to 3. The view model's state is observed after binding. handleAction maps each
 * ReferralAction to navigation, a share chooser that uses the referral template, or a web view
 * with shortcut fallback.
 */
package com.dorbevan.clearvpn.android.presentation.referral

import android.graphics.Paint
import android.os.Bundle
import android.view.View
import androidx.core.view.ViewCompat
import com.dorbevan.clearvpn.android.R
import kotlinx.android.synthetic.main.fragment_referral.*
import nf.ReferralClickListener
import nf.ReferralObserver
import com.dorbevan.clearvpn.android.presentation.settings.referral.ReferralViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import base.BaseFragment
import uf.openRefer
import uf.openWebViewWithShortcutFailOver

class ReferralFragment : BaseFragment() {

    override val layoutRes: Int = R.layout.fragment_referral

    override var statusBarColorRes: Int = R.color.transparent

    val viewModel by viewModel<ReferralViewModel>()

    /**
     * The cast throws ClassCastException for any enum other than ReferralAction.
     */
    override fun handleAction(action: Enum<*>, bundle: Bundle?) {
        when (action as ReferralAction) {
            ReferralAction.BACK -> navController.n()
            ReferralAction.SHARE -> {
                navController.n()
                // The chooser gets the bundle together with the referral template string resource.
                requireContext().openRefer(bundle, R.string.settings_share_chooser_template_referral)
            }
            ReferralAction.MORE, ReferralAction.MORE_AFFILIATE -> {
                requireContext().openWebViewWithShortcutFailOver(bundle)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        bindViewModel(viewModel)

        // One observer instance with no index handles state updates here.
        viewModel.viewState.observe(viewLifecycleOwner, ReferralObserver(this))
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // A separate ReferralObserver instance acts as the insets listener. requestApplyInsets
        // then forces an inset pass so it runs.
        ViewCompat.setOnApplyWindowInsetsListener(clReferralContainer, ReferralObserver(this))
        ViewCompat.requestApplyInsets(view)

        ivReferralClose?.setOnClickListener(ReferralClickListener(this, 0))

        ivReferralShare?.setOnClickListener(ReferralClickListener(this, 1))

        // Both description links use their own listener indexes, 2 and 3.
        tvReferralDescriptionAction?.setOnClickListener(ReferralClickListener(this, 2))
        tvReferralAffiliateDescriptionAction?.setOnClickListener(ReferralClickListener(this, 3))

        // underline the referral link
        tvReferralLink?.paintFlags = tvReferralLink.paintFlags or Paint.UNDERLINE_TEXT_FLAG
    }

    /**
     * These are the only actions handleAction accepts.
     */
    enum class ReferralAction {
        BACK,
        SHARE,
        MORE,
        MORE_AFFILIATE
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
