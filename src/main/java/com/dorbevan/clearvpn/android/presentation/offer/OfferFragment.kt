/*
 * Shows an offer page in a WebView and turns its loading, error and button events into screen
 * changes and navigation. onViewCreated runs first and configures the WebView, its client and the
 * page bridge. onActivityCreated then binds the view model and observes two LiveData streams:
 * state loads the offer URL and hands its query to the page, and loadingState switches between
 * spinner, page and error views. The client posts loadingState as pages start, finish or fail. The
 * page bridge and the back button call the view model, which answers with Event commands that
 * handleCommand turns into navigation.
 */
package com.dorbevan.clearvpn.android.presentation.offer

import android.content.Context
import android.graphics.Bitmap
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.webkit.JavascriptInterface
import android.webkit.WebResourceError
import android.webkit.WebResourceRequest
import android.webkit.WebSettings
import android.webkit.WebView
import android.webkit.WebViewClient
import androidx.activity.OnBackPressedCallback
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.navArgs
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import base.BaseFragment
import com.google.android.material.snackbar.BaseTransientBottomBar
import com.google.android.material.snackbar.Snackbar
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.databinding.FragmentOfferBinding
import app.navactions.ActionGlobalMain as MainDirections
import java.net.URLEncoder
import java.nio.charset.StandardCharsets
import navigation.NavigationActions as NavigationUtils
import app.offer.OfferFragmentArgs as OfferArgs
import com.dorbevan.clearvpn.android.presentation.offer.OfferViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import app.support.openCustomTabThemed as openBrowser
import app.support.ViewUtils
import app.support.hide
import app.support.show
import com.dorbevan.clearvpn.android.presentation.offer.OfferFragment.Event as OfferCommand

/**
 * Fragment containing offer HTML content in a web-view.
 */
class OfferFragment :
    BaseFragment<FragmentOfferBinding, OfferCommand>() {

    private val viewModel: OfferViewModel by viewModel()
    private val navArgs: OfferArgs by navArgs()

    /**
     * Kept so that a later Ready state or onDestroy can dismiss the indefinite error snackbar;
     * null while none is shown.
     */
    private var snackbar: Snackbar? = null
    /**
     * Null until onViewCreated builds it from the progress image, so every use goes through a safe
     * call.
     */
    private var loadingAvd: AnimatedVectorDrawableCompat? = null

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): FragmentOfferBinding {
        return FragmentOfferBinding.inflate(inflater, parent, false)
    }

    /**
     * Runs for each command from the view model; data is only read for BUY_NOW, where it goes to
     * the themed custom-tab opener.
     */
    override fun handleCommand(command: OfferCommand, data: Bundle?) {
        when (command) {
            OfferCommand.MAIN -> {
                navController.navigate(MainDirections(null, null, null))
            }
            OfferCommand.BUY_NOW -> {
                // Open link in browser
                requireContext().openBrowser(data)

                // After the browser opens, the fragment also leaves the offer, so coming back from
                // the browser lands on the main screen.
                navController.navigate(MainDirections(null, null, null))
            }
            OfferCommand.THANK_YOU -> {
                NavigationUtils.navigate(R.id.to_thank_you, navController)
            }
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // Hands the view model and the navigation arguments to the base class before any observer
        // below is registered.
        bindViewModel(viewModel, navArgs)

        // Each state loads its prepared URL, then, if that URL has a query, sends it URL-encoded
        // to the page's handleEvent function. For a query of a=1&b=2 the encoded text is
        // a%3D1%26b%3D2, so the script run is window.handleEvent("vpnConsent", "paywallParams",
        // "a%3D1%26b%3D2"). A URL without a query sends nothing. Encoding also turns quotes into
        // %22, so they cannot end the script's string early.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            state.offer.preparedOfferUrl.also { binding.wvOffer.loadUrl(it) }.let { android.net.Uri.parse(it) }
                ?.let { data ->
                    data.encodedQuery
                        ?.let { urlParams ->
                            URLEncoder.encode(
                                urlParams,
                                StandardCharsets.UTF_8.name()
                            )
                        }
                        ?.let { encodedUrlParams ->
                            binding.wvOffer.evaluateJavascript(
                                "window.handleEvent(\"vpnConsent\", \"paywallParams\", \"$encodedUrlParams\")",
                                null
                            )
                        }
                }
        }

        // Switches which of the page, spinner and error views is visible; the values come from the
        // WebView client's callbacks further down.
        viewModel.loadingState.observe(viewLifecycleOwner) { loadingState ->
            when (loadingState) {
                OfferViewModel.State.Ready -> {
                    binding.viewOfferProgress.ivLoadingProgress.hide()
                    binding.viewOfferError.root.hide()
                    binding.wvOffer.show()

                    loadingAvd?.stop()

                    // Dropping the reference after dismissing lets the next Error store a new
                    // snackbar and keeps onDestroy from touching a stale one.
                    snackbar?.dismiss()
                    snackbar = null
                }

                OfferViewModel.State.Loading -> {
                    binding.viewOfferError.root.hide()
                    binding.wvOffer.hide()
                    binding.viewOfferProgress.ivLoadingProgress.show()

                    // Starts only when not already running, since Loading is posted for every page
                    // start, including reloads from the retry button.
                    loadingAvd?.let { avd ->
                        if (!avd.isRunning) {
                            avd.start()
                        }
                    }
                }

                OfferViewModel.State.Idle -> {
                    // Do nothing
                }

                OfferViewModel.State.Error -> {
                    binding.viewOfferError.root.show()
                    binding.wvOffer.hide()
                    binding.viewOfferProgress.ivLoadingProgress.hide()

                    loadingAvd?.stop()

                    // The snackbar stays until dismissed, either by the next Ready state or by
                    // onDestroy.
                    snackbar = ViewUtils.showError(
                        container = binding.flOffer,
                        text = BillingUtils.getUnableToConnectError(
                            requireContext()
                        ),
                        length = BaseTransientBottomBar.LENGTH_INDEFINITE
                    )
                }

                null -> {
                    // Do nothing
                }
            }
        }
    }

    /* BEGIN lifecycle */

    override fun onAttach(context: Context) {
        super.onAttach(context)

        // Registered with the fragment as lifecycle owner, so the callback is only active while
        // the fragment is started and is removed when it is destroyed. Property initializers run
        // at construction, so backPressedCallback already exists here although it is declared
        // further down.
        requireActivity().onBackPressedDispatcher.addCallback(this, backPressedCallback)
    }

    override fun onDestroy() {
        // Dismisses any error snackbar still on screen as the fragment goes away.
        snackbar?.dismiss()

        super.onDestroy()
    }

    override fun onDestroyView() {
        // Runs before super, while binding still refers to this view.
        binding.wvOffer.destroy()

        super.onDestroyView()
    }

    /* END lifecycle */

    /* BEGIN view */

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(binding.flOffer) { _, insets ->
            // Keep content clear of the system bars
            binding.flOffer.setPadding(0, insets.systemWindowInsetTop, 0, insets.systemWindowInsetBottom)
            insets
        }
        // Asks for insets right away so the padding is applied even if they were dispatched before
        // the listener was set.
        ViewCompat.requestApplyInsets(view)
        loadingAvd = ViewUtils.createAvd(binding.viewOfferProgress.ivLoadingProgress)

        // Static call, so remote debugging is switched off for every WebView in the process, not
        // just this one.
        WebView.setWebContentsDebuggingEnabled(false)

        // JavaScript must be on for the handleEvent call and the page bridge; LOAD_NO_CACHE makes
        // each load skip the HTTP cache.
        binding.wvOffer.settings.apply {
            setDatabaseEnabled(false)

            cacheMode = WebSettings.LOAD_NO_CACHE
            displayZoomControls = false
            builtInZoomControls = false
            javaScriptEnabled = true
        }

        binding.wvOffer.apply {
            // Clearing the cache, form data, SSL choices and history on each new view keeps
            // earlier sessions' data out of this page.
            clearCache(true)
            clearFormData()
            clearMatches()
            clearSslPreferences()
            clearHistory()

            isHorizontalScrollBarEnabled = false
            setBackgroundColor(ContextCompat.getColor(requireContext(), R.color.colorAccent))

            // The page reaches javascriptInterface through the global name
            // OfferJavascriptInterface.
            addJavascriptInterface(javascriptInterface, "OfferJavascriptInterface")

            // Qualified because inside apply the bare name would resolve to the WebView's own
            // webViewClient property.
            webViewClient = this@OfferFragment.webViewClient
        }

        // Reloading fires onPageStarted, which posts Loading and swaps the error view for the
        // spinner.
        binding.viewOfferError.btnScrewedRetry.setOnClickListener {
            binding.wvOffer.reload()
        }
    }

    /* END view */

    private val backPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            // Back goes through the view model like the page's skip button, so both lead to the
            // same outcome.
            viewModel.onBackClicked()
        }
    }

    /**
     * Only methods marked JavascriptInterface are callable from the page, and WebView invokes them
     * on its own background thread rather than the main thread.
     */
    private val javascriptInterface = object {

        @Suppress("unused")
        @JavascriptInterface
        fun onSkip() {
            viewModel.onBackClicked()
        }

        @Suppress("unused")
        @JavascriptInterface
        fun onConfirm() {
            // Needs the fragment to still be attached, since requireActivity throws otherwise.
            viewModel.onConfirmClicked(requireActivity())
        }

        @Suppress("unused")
        @JavascriptInterface
        fun onRestore() {
            viewModel.onRestoreClicked()
        }
    }

    private val webViewClient = object : WebViewClient() {

        // Set only by a main-frame error and reset when the next page starts, so one failed load
        // does not block Ready for later loads.
        private var failed = false

        override fun onPageStarted(view: WebView?, url: String?, favicon: Bitmap?) {
            failed = false
            viewModel.loadingState.postValue(
                OfferViewModel.State.Loading
            )
        }

        // Also fires after a failed load, so Ready is only posted when the main page did not fail.
        override fun onPageFinished(view: WebView?, url: String?) {
            if (failed) return
            viewModel.loadingState.postValue(
                OfferViewModel.State.Ready
            )
        }

        override fun onReceivedError(
            view: WebView?,
            request: WebResourceRequest?,
            error: WebResourceError?
        ) {
            // Any resource error posts Error, but only a main-frame error sets failed, so after a
            // sub-resource error the later onPageFinished still posts Ready.
            if (request?.isForMainFrame == true) failed = true
            viewModel.loadingState.postValue(
                OfferViewModel.State.Error
            )
        }
    }

    /**
     * Navigation commands that could be emitted by [OfferViewModel].
     */
    enum class Event {
        /**
         * Перейти к главному экрану
         */
        MAIN,

        /**
         * Перейти к оплате
         */
        BUY_NOW,

        /**
         * Перейти к экрану благодарности
         */
        THANK_YOU
    }
}
