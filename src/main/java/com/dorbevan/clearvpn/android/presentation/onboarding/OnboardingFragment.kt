/*
 * Shows onboarding as a web page in a WebView and turns its outcome into navigation. The view
 * model's state drives two things: whether the progress overlay shows, and when a URL is loaded.
 * WebViewClient callbacks report a finished page or a main-frame failure back to the view model.
 * The page reports skip or completion through a JavaScript bridge, and the system back button also
 * counts as a skip. handleCommand maps each Destination command to the main or paywall screen.
 * onViewCreated sets up the WebView and adds the bridge before the observer in onActivityCreated
 * first calls loadUrl.
 */
package com.dorbevan.clearvpn.android.presentation.onboarding

import android.annotation.SuppressLint
import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebResourceResponse
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import android.graphics.drawable.Animatable
import android.widget.ImageView
import base.BaseFragment
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.databinding.FragmentOnboardingBinding
import app.navactions.ActionGlobalMain as MainDirection
import app.navactions.ActionGlobalPaywall as PaywallDirection
import com.dorbevan.clearvpn.android.presentation.onboarding.OnboardingViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.navigation.ProductsNewFragmentArgs as OnboardingFragmentArgs
import com.dorbevan.clearvpn.android.presentation.onboarding.OnboardingFragment.Destination as Target

class OnboardingFragment : BaseFragment<FragmentOnboardingBinding, Target>() {

    enum class Destination {
        MAIN,
        PAYWALL
    }

    /**
     * Kept as Animatable; stays null when the progress image's drawable is not animatable.
     */
    private var loadingProgress: Animatable? = null

    private val viewModel: OnboardingViewModel by viewModel()
    private val jsInterface = object : Any() {
        @JavascriptInterface
        @Suppress("unused")
        fun onSkip() {
            viewModel.onSkipBtnClicked()
        }

        @JavascriptInterface
        @Suppress("unused")
        fun onOnboardingCompleted() {
            viewModel.onOnboardingCompleted()
        }
    }

    /**
     * Reports a finished page or a main-frame failure to the view model, which owns the page
     * state.
     */
    private val webViewClient = object : WebViewClient() {
        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {}

        override fun onPageFinished(view: WebView?, url: String?) =
            viewModel.onPageLoaded()

        // Failures of subresources such as images or scripts are ignored; only the top-level
        // document counts as a failed load.
        override fun onReceivedError(view: WebView?, request: WebResourceRequest?, error: WebResourceError?) {
            if (request?.isForMainFrame != true) return
            viewModel.onErrorLoading()
        }

        override fun onReceivedHttpError(view: WebView?, request: WebResourceRequest?, errorResponse: WebResourceResponse?) {
            if (request?.isForMainFrame != true) return
            viewModel.onErrorLoading()
        }
    }

    /**
     * Enabled from creation, so back never leaves the screen directly; it is treated exactly like
     * the page's skip button.
     */
    private val backPressCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.onSkipBtnClicked()
        }
    }

    /**
     * PAYWALL needs a non-null args Bundle, since `!!` throws otherwise; its isOnboarding flag is
     * passed on as the paywall's last argument.
     */
    override fun handleCommand(command: Target, args: Bundle?) {
        when (command) {
            Target.MAIN -> navController().navigate(MainDirection(null, null, null))
            Target.PAYWALL -> {
                val paywallTrigger = OnboardingFragmentArgs.fromBundle(args!!).isOnboarding
                navController().navigate(PaywallDirection(null, null, null, null, paywallTrigger))
            }
        }
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentOnboardingBinding =
        FragmentOnboardingBinding.inflate(inflater, container, false)

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        bindViewModel(viewModel)

        // Any state other than a State whose pageState is Ready, including a non-State value,
        // keeps the progress overlay visible.
        viewModel.stateLiveData.observe(viewLifecycleOwner) { state ->
            val isLoaded = (state as? OnboardingViewModel.State)?.pageState == OnboardingViewModel.PageState.Ready
            (binding!! as FragmentOnboardingBinding).viewOnboardingProgress.root.isVisible = !isLoaded
        }
        // Each new address, and each retry of it, is loaded once it arrives.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            if (state.pageState == OnboardingViewModel.PageState.Loading && state.onboardingUrl.isNotEmpty()) {
                // An empty URL is skipped even while Loading, so nothing loads until the address
                // is known.
                binding.wvOnboarding.loadUrl(state.onboardingUrl)
            }
        }
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Tied to this fragment's lifecycle, so the callback is active only while the fragment is
        // started and is removed when it is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressCallback)
    }

    override fun onDestroyView() {
        with(binding!! as FragmentOnboardingBinding) {
            // Destroying the WebView stops its loading and scripts and releases its resources when
            // the view goes away.
            wvOnboarding.destroy()
        }
        super.onDestroyView()
    }

    @SuppressLint("JavascriptInterface", "SetJavaScriptEnabled")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) = with(binding!! as FragmentOnboardingBinding) {
        // Pads the root by the status bar height and returns the insets unconsumed, so child views
        // still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(flOnboardingRoot) { insetView, insets ->
            insetView.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
            insets
        }
        loadingProgress = viewOnboardingProgress.ivLoadingProgress.setupLoadingAnimation()

        with(wvOnboarding) {
            // Turns off remote debugging for every WebView in the process, not only this one.
            WebView.setWebContentsDebuggingEnabled(false)
            settings.apply {
                setSupportZoom(false)
                @Suppress("DEPRECATION")
                databaseEnabled = false
                // With no cache and the cache cleared, each load is fetched fresh from the
                // network.
                cacheMode = WebSettings.LOAD_NO_CACHE
                setDisplayZoomControls(false)
                builtInZoomControls = false
                javaScriptEnabled = true
            }
            clearCache(true)
            clearFormData()
            clearMatches()
            clearSslPreferences()
            clearHistory()
            isHorizontalScrollBarEnabled = false
            setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorPrimaryDark))
            // Added before loadUrl runs in onActivityCreated, so the bridge is already present on
            // the first page load.
            addJavascriptInterface(jsInterface, "OnboardingJavascriptInterface")
            webViewClient = this@OnboardingFragment.webViewClient
        }
    }
}

private val FragmentOnboardingBinding.flOnboardingRoot get() = flOnboarding

/** Starts the progress image's animation, when its drawable has one. */
private fun ImageView.setupLoadingAnimation(): Animatable? = (drawable as? Animatable)?.also { it.start() }
