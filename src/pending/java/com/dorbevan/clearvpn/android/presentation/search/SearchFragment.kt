/*
 * Drives a search screen. Typed, submitted or tapped text goes into the view model's searchQuery
 * stream. The view model's state LiveData is handed to the injected SearchController, which
 * renders into rvSearchResults. onViewCreated wires the views and controller listeners, and
 * onActivityCreated then starts observing. Results sent back to this screen are routed through
 * onResult, which either closes the search or opens the purchase-result screen.
 */
package com.dorbevan.clearvpn.android.presentation.search

import android.annotation.SuppressLint
import android.os.Bundle
import android.view.View
import android.view.inputmethod.EditorInfo
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.core.widget.addTextChangedListener
import androidx.lifecycle.Observer
import androidx.recyclerview.widget.LinearLayoutManager
import com.airbnb.epoxy.EpoxyItemSpacingDecorator
import com.dorbevan.clearvpn.android.R
import ef.PurchaseResultDirections
import kotlinx.android.synthetic.main.fragment_search.*
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import pf.SearchViewModel
import base.BaseFragment
import se.PurchaseResultArgs
import uf.dp
import uf.hideKeyboard
import uf.inputText
import uf.setFont
import uf.showKeyboard

class SearchFragment : BaseFragment() {

    companion object { const val DEFAULT_REQUEST_CODE = 0 }

    enum class ResultAction { BACK, DETAIL }

    override val layoutResId: Int = R.layout.fragment_search

    override fun onResult(result: Enum<*>, bundle: Bundle?) {
        // Only ResultAction values are expected here; any other enum type fails the cast.
        when (result as ResultAction) {
            ResultAction.BACK -> { requireView().hideKeyboard();navigator().navigateUp() }
            ResultAction.DETAIL -> {
                // DETAIL needs a non-null bundle that carries PurchaseResultArgs; the last three
                // direction arguments are always null.
                val args = PurchaseResultArgs.fromBundle(bundle!!)
                navigator().navigate(
                    PurchaseResultDirections(
                        args.submitButtonText,
                        args.shortResultText,
                        args.detailResultText,
                        args.screenRequestCode,
                        args.isPremium,
                        null,
                        null,
                        null
                    )
                )
            }
        }
    }

    private val viewModel: SearchViewModel by viewModel()

    private val controller: SearchController by inject()

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        bindViewModel(viewModel)
        // setText fires the text-change listeners below, so text pushed from the view model is
        // also sent back into searchQuery.
        viewModel.searchText.observe(viewLifecycleOwner, Observer { text -> edtInputSearch?.setText(text) })
        viewModel.state.observe(viewLifecycleOwner, Observer { controller.setData(it) })
    }

    @SuppressLint("ClickableViewAccessibility")
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {

        // The top padding equals the system-window top inset, and the insets are returned
        // unconsumed so child views still receive them.
        ViewCompat.setOnApplyWindowInsetsListener(clFragmentSearch) { _, insets ->
            clFragmentSearch?.updatePadding(top = insets.systemWindowInsetTop)
            insets
        }
        // Asks for a fresh inset dispatch so the padding listener runs even if insets were already
        // delivered.
        ViewCompat.requestApplyInsets(view)

        clFragmentSearch?.setupBlur()
        clFragmentSearch?.startBlur()

        ivInputSearchClear?.setOnClickListener {
            // Clearing fires both text watchers, so an empty query is emitted and the clear icon
            // hides.
            edtInputSearch?.setText("")
        }

        ivInputSearchIcon?.setOnClickListener {
            submitSearch()
        }

        // Custom font for input view.
        edtInputSearch?.setFont(R.font.cerapro_bold)

        edtInputSearch?.imeOptions = EditorInfo.IME_ACTION_SEARCH

        // Returning true consumes every editor action, not only search.
        edtInputSearch?.setOnEditorActionListener { _, actionId, _ ->
            if (actionId == EditorInfo.IME_ACTION_SEARCH) submitSearch()
            true
        }

        // Forwards every change, including programmatic setText calls, so searching happens while
        // typing as well as on submit.
        edtInputSearch?.addTextChangedListener { text -> viewModel.searchQuery.onNext(text.toString()) }

        // Shows the clear icon only while the field holds text.
        edtInputSearch?.addTextChangedListener { text ->
            ivInputSearchClear?.isVisible = !text.isNullOrEmpty()
        }

        // Results list setup.
        rvSearchResults.apply {
            // Rebuilding on every query would otherwise animate each change.
            itemAnimator = null
            layoutManager = LinearLayoutManager(context, LinearLayoutManager.VERTICAL, false)
            addItemDecoration(EpoxyItemSpacingDecorator(10.dp))
            setController(controller)
            // The listener returns false, so touches still scroll the list after the keyboard is
            // hidden.
            setOnTouchListener(touchListener)
        }

        // Item click listeners.
        controller.apply {
            shortcutClickListener = { siteName, siteUrl ->
                viewModel.openDetail(siteName, siteUrl)
            }
            // Putting the text into the field fires the query watcher, so tapping a popular search
            // runs it as a query.
            popularClickListener = { text ->
                edtInputSearch?.setText(text)
            }
        }

        ivSearchClose?.setOnClickListener { navigator().navigateUp() }
    }

    override fun onResume() {
        super.onResume()
        // Runs on every resume, so the keyboard reappears after returning from another screen.
        requireView().showKeyboard(edtInputSearch)
    }

    /**
     * Initialized when the fragment is constructed, so it already exists when onViewCreated
     * attaches it.
     */
    private val touchListener = View.OnTouchListener { _, _ ->
        requireView().hideKeyboard()
        false
    }

    fun submitSearch() {
        // Sends the current text, or an empty string when the field is absent, on the same stream
        // the typing watcher uses.
        viewModel.searchQuery.onNext(edtInputSearch?.inputText() ?: "")
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
