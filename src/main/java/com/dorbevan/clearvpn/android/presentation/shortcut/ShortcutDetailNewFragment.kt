/*
 * Shows one shortcut group's list and reacts to its view model's state. Koin supplies the view
 * model, the Epoxy list controller and the permission launcher. onAttach sets up the VPN consent
 * handling, onViewCreated wires the views and the controller's callbacks to action objects, and
 * onActivityCreated binds the view model and starts observing its state. Each state emission is
 * rendered as the search bar, the hashtag chips, one connection button and a fresh
 * ShortcutsListState for the controller. Commands that come back through handleCommand are each
 * turned into one navigation or activity launch.
 */
package com.dorbevan.clearvpn.android.presentation.shortcut

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import app.model.ConnectionState2
import app.model.OptimalLocationResult
import app.model.ShortcutMode
import app.navigation.ProductsNewFragmentArgs
import app.onboarding.PermissionLauncher
import app.support.dpToPx
import app.support.hide
import app.support.invisible
import app.support.openSupportRequests
import app.support.show
import app.ui.shortcut.Hashtag
import app.ui.shortcut.HashtagBinder
import app.ui.shortcut.ScrollToTopObserver
import app.ui.shortcut.SearchClearClickListener
import app.ui.shortcut.SearchEditorActionListener
import app.ui.shortcut.SearchInputAction
import app.ui.shortcut.SearchTextWatcher
import app.ui.shortcut.SelectIndexHandler
import app.ui.shortcut.SelectShortcutAction
import app.ui.shortcut.ShortcutDetailFragmentArgs
import app.ui.shortcut.ShortcutDetailState
import app.ui.shortcut.ShortcutRefreshAction
import app.ui.shortcut.ShortcutSelectionHandler
import app.ui.shortcut.ShortcutsListState
import app.ui.shortcut.SortToggleAction
import app.ui.shortcut.ToPaywall
import base.BaseFragment
import com.airbnb.epoxy.EpoxyItemSpacingDecorator
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.databinding.FragmentShortcutDetailBinding
import com.dorbevan.clearvpn.android.databinding.ItemDetailHashtagBinding
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel as koinViewModel
import util.openWebActivityFromQueryParameterAndFinish

/**
 * One shortcut group's detail: its modes and locations (sorted, searched, filtered by hashtag),
 * the connect/cancel/disconnect/retry buttons, and the routes to the paywall, streaming list,
 * node picker and report. The actions of app/ui/shortcut do the work; the view model holds the
 * state.
 */
class ShortcutDetailNewFragment : BaseFragment<FragmentShortcutDetailBinding, ShortcutCommand>() {

    /**
     * Public, as is viewModel() below; submitSearch reads it through the fragment it is given.
     */
    val viewModel: ShortcutViewModel by koinViewModel()
    /**
     * Handed to bindViewModel in onActivityCreated together with the view model.
     */
    private val args: ShortcutDetailFragmentArgs by navArgs()
    /**
     * Gets its listeners in onViewCreated and a new ShortcutsListState on every render.
     */
    private val shortcutsController: ShortcutsController by inject()
    private val permissionHelper: PermissionLauncher by inject()

    fun viewModel(): ShortcutViewModel = viewModel

    override val statusBarColor: Int = R.color.transparent

    /** The commands the actions post for a tapped row's next screen. */
    object Screen {
        val EXPANDED = ShortcutCommand.DETAIL
        val NODES = ShortcutCommand.NODES
    }

    override fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): FragmentShortcutDetailBinding =
        FragmentShortcutDetailBinding.inflate(inflater, container, false)

    /**
     * This runs before onViewCreated, so the consent handling is in place before any row tap can
     * reach requestVpn.
     */
    override fun onAttach(context: Context) {
        super.onAttach(context)
        // The system consent's result connects the selection, as the hint's action does.
        permissionHelper.requestVpnPermission(this, ShortcutRefreshAction(this)) {}
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // The listener returns the insets untouched, so the container skips its own default inset
        // handling and the insets pass on unconsumed.
        ViewCompat.setOnApplyWindowInsetsListener(binding.clDetailContainer) { _, insets -> insets }
        with(binding) {
            ivDetailClose.setOnClickListener { viewModel.navigate(ShortcutCommand.BACK) }
            // This toggles search: a null state or an inactive search passes true, and an active
            // one passes false.
            ivDetailSearch.setOnClickListener { viewModel.setRefreshing(viewModel.state.value?.searchActive != true) }
            with(viewSearchContainer) {
                edtInputSearch.addTextChangedListener(SearchTextWatcher(this@ShortcutDetailNewFragment))
                edtInputSearch.setOnEditorActionListener(SearchEditorActionListener(this@ShortcutDetailNewFragment))
                ivInputSearchClear.setOnClickListener(SearchClearClickListener(this, this@ShortcutDetailNewFragment))
            }
            // The cancel work goes into cancelRequests as a lambda; the view model decides when to
            // run it.
            tvCancel.setOnClickListener { viewModel.cancelRequests.onNext { viewModel.cancelShortcutConnectionUseCase.refresh() } }
            tvDisconnect.setOnClickListener { viewModel.cancelRequests.onNext { viewModel.disconnectShortcutUseCase.resetShortcuts() } }
            // The emitted function does nothing; the emission alone is the retry signal.
            tvTryAgain.setOnClickListener { viewModel.connectRequests.onNext(object : () -> Unit { override fun invoke() {} }) }
            // Every state emission rebinds the rows, and with no item animator those rebinds are
            // not animated.
            rvDetailShortcuts.itemAnimator = null
            rvDetailShortcuts.setController(shortcutsController)
            rvDetailShortcuts.layoutManager = LinearLayoutManager(requireContext(), LinearLayoutManager.VERTICAL, false)
            // Adds 8 dp, converted to pixels, between items.
            rvDetailShortcuts.addItemDecoration(EpoxyItemSpacingDecorator(8.dpToPx()))
        }
        shortcutsController.adapter.registerAdapterDataObserver(ScrollToTopObserver(this))
        shortcutsController.shortcutClickListener = ShortcutSelectionHandler(this)
        shortcutsController.shortcutExpandClickListener = SelectShortcutAction(this)
        shortcutsController.headerAllClickListener = SortToggleAction(this)
        shortcutsController.onSearchEmptyListener = SearchInputAction(this)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // The lambda calls requireContext only when it is invoked, so it throws if the view model
        // uses it while the fragment is detached.
        viewModel.contextProvider = { requireContext() }
        bindViewModel(viewModel, args)
        // Tied to viewLifecycleOwner, so the observer is removed when the view is destroyed and
        // render never touches a dead binding.
        viewModel.state.observe(viewLifecycleOwner) { render(it) }
    }

    private fun render(state: ShortcutDetailState) {
        // Until details arrive nothing is rendered and the previous views stay as they are.
        val details = state.details ?: return
        with(binding) {
            if (state.searchActive) flSearchContainer.show() else flSearchContainer.hide()
            // The chips are inflated once, one per Hashtag value in enum order. Later renders only
            // rebind them, and they find each chip by that index.
            if (llDetailHashtags.childCount == 0) {
                Hashtag.values().forEach { ItemDetailHashtagBinding.inflate(layoutInflater, llDetailHashtags, true) }
            }
            Hashtag.values().forEachIndexed { index, hashtag ->
                HashtagBinder.bind(hashtag, ItemDetailHashtagBinding.bind(llDetailHashtags.getChildAt(index)),
                    state.activeHashtags, SelectIndexHandler(this@ShortcutDetailNewFragment))
            }
            // One button at a time, for the connection's state; none while idle.
            val button = when (details.state) {
                ConnectionState2.Connecting -> tvCancel
                ConnectionState2.Connected -> tvDisconnect
                ConnectionState2.Failed -> tvTryAgain
                else -> null
            }
            // Only the chosen button is shown, and the other two are made invisible.
            listOf(tvCancel, tvDisconnect, tvTryAgain).forEach { if (it == button) it.show() else it.invisible() }
            if (button == null) flDetailButtonContainer.hide() else flDetailButtonContainer.show()
        }
        // The user's pick wins over the last selected shortcut. A result that is not a
        // ShortcutItem counts as no selection, which leaves both ids below empty.
        val selected = (state.userSelectedShortcut as? OptimalLocationResult.ShortcutItem)
            ?: (details.lastSelectedShortcut as? OptimalLocationResult.ShortcutItem)
        shortcutsController.setData(ShortcutsListState(
            selectionGroupId = selected?.groupId.orEmpty(),
            selectionId = selected?.shortcut?.shortcut?.id.orEmpty(),
            connectionState = details.state,
            searchActive = state.searchActive,
            nonPicker = details.shortcuts.filter { it.mode != ShortcutMode.Picker },
            picker = details.shortcuts.filter { it.mode == ShortcutMode.Picker },
            inputState = state.inputState,
            searchStateChanged = state.searchActive != state.oldSearchActive || state.inputState != state.oldInputState,
            connectionStateChanged = details.state != details.oldState,
            sortMode = state.userSortMode ?: state.sortMode,
            activeHashtags = state.activeHashtags,
            pingIsRunning = state.pingIsRunning,
        ))
    }

    /** A row's connect that needs the VPN consent: the hint opens where the row was tapped. */
    fun requestVpn(x: Int, y: Int) {
        // The tap's x and y go along with the hint's view, and the same refresh action as in
        // onAttach handles the result.
        permissionHelper.showPermissionDisclaimer(this, binding.vPermissionVpn.root, x, y, ShortcutRefreshAction(this))
    }

    override fun handleCommand(command: ShortcutCommand, args: Bundle?) {
        when (command) {
            ShortcutCommand.BACK -> navController().popBackStack()
            ShortcutCommand.BILLING -> {
                // BILLING must carry a bundle; a null args throws here.
                val data = ProductsNewFragmentArgs.fromBundle(args!!)
                navController().navigate(ToPaywall(data.caller, data.utmSource, data.utmMedium, data.utmCampaign, false))
            }
            // All four commands open the same web handler with the same bundle.
            ShortcutCommand.BILLING_WEB, ShortcutCommand.ACTION_WEB, ShortcutCommand.ACTION_APP, ShortcutCommand.READ_MORE ->
                requireContext().openWebActivityFromQueryParameterAndFinish(args)
            ShortcutCommand.SUPPORT -> requireContext().openSupportRequests(args)
            ShortcutCommand.REPORT -> navController().navigate(R.id.to_report, args)
            // DETAIL and NODES are the values that Screen.EXPANDED and Screen.NODES post.
            ShortcutCommand.DETAIL -> navController().navigate(R.id.to_expanded, args)
            ShortcutCommand.NODES -> navController().navigate(R.id.to_nodes, args)
        }
    }

    companion object {
        /** Hands the search field's text to the view model (debounced there). */
        @JvmStatic
        fun submitSearch(fragment: ShortcutDetailNewFragment) {
            // This sends the field's current text, which may be empty, as one search query.
            fragment.viewModel.searchQueries.onNext(fragment.binding.viewSearchContainer.edtInputSearch.text.toString())
        }
    }
}
