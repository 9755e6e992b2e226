/*
 * Shows the additional features as swipeable tabs and carries out what their actions resolve to.
 * The state stream refills the adapter with the view model's feature list. The effects stream
 * toggles the progress view and shows error snackbars. The adapter callbacks hand tab clicks,
 * toggles and secondary links to the view model, which answers by dispatching a FeatureEnabler
 * command. handleCommand turns that command into an intent or a navigation.
 */
package com.dorbevan.clearvpn.android.presentation.features

import android.content.Intent
import android.net.Uri
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.isVisible
import base.BaseFragment
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.databinding.FragmentFeaturesBinding
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayoutMediator
import features.tabs.EnableFeatureAction
import features.tabs.FeatureTabAdapter
import features.tabs.FeatureToggleAction
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel

/**
 * Additional features: one page per FeatureTab (ViewPager2 + tabs); the tab actions go through
 * AdditionalFeaturesViewModel.processFeature, whose results come back as these commands.
 */
class AdditionalFeaturesFragment : BaseFragment<FragmentFeaturesBinding, AdditionalFeaturesFragment.FeatureEnabler>() {

    /**
     * The screen commands handleCommand understands.
     */
    enum class FeatureEnabler { EXTENSION, SHARE_DOWNLOAD, PAYWALL, AUTH, DEVICES, ADD_TILE, PROTOCOLS }

    // The feature handlers name the screen commands Destination.*.
    object Destination {
        /**
         * These are the same enum constants, so Destination.PAYWALL == FeatureEnabler.PAYWALL.
         * EXTENSION and SHARE_DOWNLOAD have no alias.
         */
        val PAYWALL = FeatureEnabler.PAYWALL; val AUTH = FeatureEnabler.AUTH; val DEVICES = FeatureEnabler.DEVICES
        val ADD_TILE = FeatureEnabler.ADD_TILE; val PROTOCOLS = FeatureEnabler.PROTOCOLS
    }

    val viewModel: AdditionalFeaturesViewModel by koinViewModel()
    /**
     * Returns the same lazily created instance as the property.
     */
    fun viewModel() = viewModel

    private val adapter = FeatureTabAdapter()

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?) =
        FragmentFeaturesBinding.inflate(inflater, container, false)

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        bindViewModel(viewModel)
        adapter.onTabClicked = EnableFeatureAction(this)
        // A tab's secondary link ("How does it work?", "Log in") is the tab's secondary action.
        adapter.onTabRemoved = { order -> viewModel.state.value?.additionalFeatures?.firstOrNull { it.order == order }?.let { viewModel.processFeature(it, isSecondary = true) } }
        adapter.onTabToggled = FeatureToggleAction(this)
        binding.vpFeatures.adapter = adapter
        // The empty configuration callback leaves tab titles and icons unset; the mediator only
        // keeps tab selection and pages in step.
        TabLayoutMediator(binding.tlFeatures, binding.vpFeatures) { _, _ -> }.attach()
        viewModel.state.observe(viewLifecycleOwner) { state ->
            adapter.items.clear()
            adapter.items.addAll(state.additionalFeatures)
            adapter.notifyDataSetChanged()
            // The first list ends the loading that onEnter starts.
            if (state.additionalFeatures.isNotEmpty()) binding.viewFeaturesProgress.root.isVisible = false
        }
        viewModel.effects.observe(viewLifecycleOwner) { effect ->
            binding.viewFeaturesProgress.root.isVisible = effect is AdditionalFeaturesViewModel.Effect.Loading
            if (effect is AdditionalFeaturesViewModel.Effect.ErrorEffect) {
                Snackbar.make(view, effect.messageRes, Snackbar.LENGTH_LONG).show()
            }
        }
    }

    override fun handleCommand(command: FeatureEnabler, args: Bundle?) {
        // Only EXTENSION and SHARE_DOWNLOAD read the URL, and without one they do nothing.
        val url = args?.getString("actionUrl")
        when (command) {
            FeatureEnabler.EXTENSION -> url?.let { startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(it))) }
            FeatureEnabler.SHARE_DOWNLOAD -> url?.let {
                // A chooser with no title shares the URL as plain text.
                startActivity(Intent.createChooser(Intent(Intent.ACTION_SEND).setType("text/plain").putExtra(Intent.EXTRA_TEXT, it), null))
            }
            FeatureEnabler.PAYWALL -> navController.navigate(R.id.action_global_paywall, args)
            FeatureEnabler.AUTH -> navController.navigate(R.id.action_global_auth, args)
            FeatureEnabler.DEVICES -> navController.navigate(R.id.devicesFragment)
            FeatureEnabler.PROTOCOLS -> navController.navigate(R.id.protocolsSettingsFragment)
            // The fully qualified name refers to the FeatureEnabler class in this package, since
            // the nested enum hides that name here. It is built with the fragment and invoked at
            // once.
            FeatureEnabler.ADD_TILE -> com.dorbevan.clearvpn.android.presentation.features.FeatureEnabler(this).invoke()
        }
    }
}
