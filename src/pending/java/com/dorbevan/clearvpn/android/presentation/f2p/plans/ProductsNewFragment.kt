/*
 * Paywall screen that shows the benefit details, a swipeable plan carousel with tab indicators and
 * buttons for close, restore, purchase and terms. The view model's state and actions reach the
 * screen through ProductsObserver, and actions end in handleAction, which turns them into
 * navigation, browser or purchase-page calls. Swiping the carousel writes the chosen plan back
 * into the view model's state. onViewCreated builds the views before onActivityCreated binds the
 * view model, so the observers find the views in place when they first fire.
 */
package com.dorbevan.clearvpn.android.presentation.f2p.plans

import android.content.Context
import android.os.Bundle
import android.view.View
import androidx.core.content.ContextCompat
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.DividerItemDecoration
import androidx.recyclerview.widget.RecyclerView
import androidx.vectordrawable.graphics.drawable.AnimatedVectorDrawableCompat
import androidx.viewpager2.widget.ViewPager2
import com.google.android.material.snackbar.Snackbar
import com.google.android.material.tabs.TabLayoutMediator
import com.dorbevan.clearvpn.android.R
import kotlinx.android.synthetic.main.fragment_paywall.*
import kotlinx.android.synthetic.main.list_item_products_benefit_detail.view.*
import lf.PurchaseRequest
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.viewModel
import base.BaseFragment
import se.PurchaseResultArgs
import uf.dp
import uf.openBrowser
import uf.openPurchasePage
import uf.setAnimatedDrawable
import ve.PlansAdapter
import ve.ProductsArgs
import app.navigation.ProductsClickListener
import ve.ProductsObserver
import ve.ProductsViewModel
import a4.navigateSafely

class ProductsNewFragment : BaseFragment() {

    /**
     * Actions that handleAction accepts; the bundle passed with each carries whatever that
     * destination needs.
     */
    enum class Action {
        BACK,
        TERMS,
        PRIVACY,
        SHORTCUT,
        BUY_NOW,
        THANK_YOU,
        AUTH_NEW,
        MAIN,
    }

    /**
     * Colour resources handed to the base class through getStatusBarColor and
     * getNavigationBarColor; both start as transparent.
     */
    private var statusBarColorRes = R.color.transparent
    private var navigationBarColorRes = R.color.transparent

    override fun getLayoutRes(): Int = R.layout.fragment_paywall

    override fun getStatusBarColor(): Int = statusBarColorRes

    override fun getNavigationBarColor(): Int = navigationBarColorRes

    private val viewModel: ProductsViewModel by viewModel()
    private val benefitsAdapter: PlansAdapter by inject()
    /**
     * Built in onViewCreated from ivLoadingProgress; it stays null when that view is absent.
     */
    var loadingAnimator: AnimatedVectorDrawableCompat? = null
    var snackbar: Snackbar? = null

    private val navArgs by navArgs<ProductsArgs>()

    companion object {
        const val NO_VALUE = 0
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
    }

    /**
     * The cast to Action throws for any enum that is not this class's Action.
     */
    override fun handleAction(action: Enum<*>, bundle: Bundle?) {
        when (action as Action) {
            Action.BACK -> requireActivity().onBackPressed()
            Action.TERMS, Action.PRIVACY -> {
                val context = requireContext()
                openBrowser(context, bundle)
            }
            Action.SHORTCUT -> {
                // SHORTCUT needs a non-null bundle; the !! throws otherwise. Its fields are copied
                // one to one into the PurchaseRequest destination.
                val args = PurchaseResultArgs.fromBundle(bundle!!)
                navController().navigate(
                    PurchaseRequest(
                        args.productId,
                        args.title,
                        args.description,
                        args.position,
                        args.isSelected,
                        args.price,
                        args.period,
                        args.source,
                    )
                )
            }
            Action.BUY_NOW -> {
                val context = requireContext()
                openPurchasePage(context, bundle)
                navController().n()
            }
            // THANK_YOU and MAIN go through navigateSafely with no arguments, unlike AUTH_NEW,
            // which passes the incoming bundle on.
            Action.THANK_YOU -> navController().navigateSafely(R.id.to_thank_you, null)
            Action.AUTH_NEW -> {
                val navController = navController()
                Bundle()
                // AUTH_NEW also needs a non-null bundle, which is forwarded unchanged to the auth
                // modal.
                navController.navigate(R.id.action_global_auth_new_modal, bundle!!, null)
            }
            Action.MAIN -> navController().navigateSafely(R.id.action_global_main, null)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        bindViewModel(viewModel, navArgs)
        viewModel.currentActivity = ::requireActivity
        // Both observers are tied to viewLifecycleOwner, so they stop when the view is destroyed
        // even though the fragment may live on.
        viewModel.state.observe(viewLifecycleOwner, ProductsObserver(this, 1))
        viewModel.actions.observe(viewLifecycleOwner, ProductsObserver(this, 2))
    }

    override fun onDestroy() {
        // Dismissed here so a shown snackbar does not outlive the fragment.
        snackbar?.dismiss()
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        ViewCompat.setOnApplyWindowInsetsListener(clFragmentPayWall, ProductsObserver(this, 0))
        ViewCompat.requestApplyInsets(view)

        loadingAnimator = ivLoadingProgress?.let {
            setAnimatedDrawable(it, R.drawable.ic_status_connecting_animated)
        }

        // Adds one inflated row to llProductsDetails for each string in the array, in array order;
        // nothing is added when that container is null.
        resources.getStringArray(R.array.billing_premium_new_details_general).forEach { detail ->
            llProductsDetails?.let { group ->
                val detailView = layoutInflater.inflate(R.layout.list_item_products_benefit_detail, group, false)
                detailView.tvProductBenefit?.text = detail
                group.addView(detailView)
            }
        }

        vpProductsBenefits.apply {
            adapter = benefitsAdapter
            // Keeps one page on each side of the current one laid out, so neighbours are ready
            // while swiping.
            offscreenPageLimit = 1
        }.getChildAt(0).apply {
            (this as RecyclerView).apply {
                addItemDecoration(DividerItemDecoration(context, DividerItemDecoration.HORIZONTAL).apply {
                    ContextCompat.getDrawable(context, R.drawable.bg_list_item_products_benefit_divider)
                        ?.let { setDrawable(it) }
                })
                // Unequal left and right padding (32.dp and 16.dp) with clipToPadding and
                // clipChildren off lets the edges of neighbouring pages show beside the current
                // one.
                setPadding(32.dp, 0, 16.dp, 0)
                overScrollMode = View.OVER_SCROLL_NEVER
                clipToPadding = false
                clipChildren = false
            }
        }

        vpProductsBenefits.registerOnPageChangeCallback(pageChangeCallback)

        // The empty configure lambda leaves the tabs without text, so they act only as page
        // indicators, one per adapter item.
        TabLayoutMediator(tlProductsBenefits, vpProductsBenefits) { _, _ -> }.attach()

        ivProductsClose?.setOnClickListener(ProductsClickListener(this, 0))
        tvProductsRestore?.setOnClickListener(ProductsClickListener(this, 1))
        btnPurchase?.setOnClickListener(ProductsClickListener(this, 2))
        tvProductsTerms?.setOnClickListener(ProductsClickListener(this, 3))
    }

    // Marks the plan shown on the selected page as the selected one
    private val pageChangeCallback = object : ViewPager2.OnPageChangeCallback() {
        // The adapter's items must match the pages by position, since the selected page index is
        // used directly as a list index.
        override fun onPageSelected(position: Int) {
            val adapter = vpProductsBenefits.adapter as PlansAdapter
            val itemId = adapter.items[position].id
            viewModel.state.value?.let { state ->
                val plans = if (state.plans.isEmpty()) {
                    state.plans
                } else {
                    state.plans.map { it.copy(isSelected = it.id == itemId) }
                }
                // postValue hands the copy to the main thread, so state observers see the new
                // selection on a later frame and not during this callback.
                viewModel.state.postValue(state.copy(plans = plans, selectedPlanId = itemId))
            }
        }
    }
}
