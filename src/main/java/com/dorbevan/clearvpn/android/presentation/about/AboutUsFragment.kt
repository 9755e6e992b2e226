/*
 * Shows the about-us screen and routes its three clicks through the shared click listeners.
 * BaseFragment then calls handleCommand with the section and its arguments. The link sections open
 * the URL under actionUrl in an external viewer, and BACK pops this fragment off the navigation
 * stack.
 */
package com.dorbevan.clearvpn.android.presentation.about

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import app.ui.click.ActionClickListener
import app.ui.click.BackClickListener
import app.ui.click.StoreClickListener
import base.BaseFragment
import com.dorbevan.clearvpn.android.databinding.FragmentAboutUsBinding
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * About us: the app logo opens the product page, the crafted-by mark the company page (both
 * through AboutUsPresenter's link use case), the close button goes back.
 */
class AboutUsFragment : BaseFragment<FragmentAboutUsBinding, AboutUsFragment.Section>() {

    enum class Section { COMPANY, PRODUCT, BACK }

    // The close listener names the back command Destination.BACK.
    object Destination { val BACK = Section.BACK }

    /**
     * Resolved by Koin and bound in onViewCreated, so its commands reach handleCommand only after
     * the view exists.
     */
    val presenter: AboutUsPresenter by viewModel()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentAboutUsBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindViewModel(presenter)
        binding.ivAboutUsClose.setOnClickListener(BackClickListener(this))
        binding.ivAboutUsAppLogo.setOnClickListener(ActionClickListener(this, 0))
        binding.ivAboutUsCrafted.setOnClickListener(StoreClickListener(this, 0))
    }

    override fun handleCommand(command: Section, args: Bundle?) {
        when (command) {
            // Both link sections share this branch, so only the URL decides the page; a missing
            // bundle or a missing actionUrl does nothing.
            Section.COMPANY, Section.PRODUCT -> args?.getString("actionUrl")?.let {
                startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it)))
            }
            // popBackStack returns false when nothing is left to pop, and the result is ignored
            // here.
            Section.BACK -> navController.popBackStack()
        }
    }
}
