/*
 * Shows the products screen for one product category, with one benefit row per string in that
 * category's array, a loading animation, and click and window-inset handling. Clicks, observer
 * callbacks and the system back button go to the view model through indexed listener and observer
 * objects, not straight to navigation. handleAction turns each resulting ProductsAction into
 * navigation or into opening an external page. The view model is bound with the navigation
 * arguments in onActivityCreated before its state and events are observed.
 */
package com.dorbevan.clearvpn.android.presentation.products

import a4.navigateSafe
import android.content.Context
import android.os.Bundle
import android.view.View
import android.widget.TextView
import androidx.activity.OnBackPressedCallback
import androidx.core.view.ViewCompat
import androidx.navigation.fragment.navArgs
import com.google.android.material.snackbar.Snackbar
import com.dorbevan.clearvpn.android.R
import ke.ProductCategory
import kotlinx.android.synthetic.main.fragment_products.*
import app.navigation.ProductsClickListener
import lf.ProductsFragmentArgs
import lf.ProductsObserver
import lf.ProductsViewModel
import lf.PurchaseRequest
import org.koin.androidx.viewmodel.ext.android.viewModel
import base.BaseFragment
import se.PurchaseResultArgs
import uf.AnimatedDrawableLoader
import uf.openProductsShortcut
import uf.openWebViewWithShortcutFailOver

class ProductsFragment : BaseFragment() {

    override val layoutRes: Int = R.layout.fragment_products

    override var statusBarColorRes: Int = R.color.transparent
    override var navigationBarColorRes: Int = R.color.transparent

    val viewModel by viewModel<ProductsViewModel>()

    /**
     * categoryOrdinal from these arguments indexes ProductCategory.values() when the benefit rows
     * are built.
     */
    val args: ProductsFragmentArgs by navArgs()

    var snackbar: Snackbar? = null

    var loadingAnimation: b2.c_2? = null

    /**
     * The callback is enabled from creation, so while it is registered every system back press
     * becomes a BACK action in the view model instead of the default back handling.
     */
    val backCallback: OnBackPressedCallback = object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() {
            viewModel.sendAction(ProductsAction.BACK)
        }
    }

    /**
     * The cast throws ClassCastException if an enum other than ProductsAction is passed.
     */
    override fun handleAction(action: Enum<*>, bundle: Bundle?) {
        when (action as ProductsAction) {
            ProductsAction.BACK -> navController.n()
            ProductsAction.TERMS, ProductsAction.PRIVACY -> {
                requireContext().openWebViewWithShortcutFailOver(bundle)
            }
            ProductsAction.SHORTCUT -> {
                // SHORTCUT needs a non-null bundle; a null one throws NullPointerException here.
                val purchaseResultArgs: PurchaseResultArgs = PurchaseResultArgs.fromBundle(bundle!!)

                // Every field of the purchase result arguments is copied one to one into the
                // PurchaseRequest.
                navController.m(
                    PurchaseRequest(
                        subscriptionType = purchaseResultArgs.subscriptionType,
                        product = purchaseResultArgs.product,
                        device = purchaseResultArgs.device,
                        subscriptionInterval = purchaseResultArgs.subscriptionInterval,
                        isPromotional = purchaseResultArgs.isPromotional,
                        token = purchaseResultArgs.token,
                        platform = purchaseResultArgs.platform,
                        referrerLink = purchaseResultArgs.referrerLink
                    )
                )
            }
            ProductsAction.BUY_NOW -> {
                requireContext().openProductsShortcut(bundle)
                navController.n()
            }
            // Navigates to the thank-you destination with no arguments.
            ProductsAction.THANK_YOU -> navController.navigateSafe(R.id.to_thank_you, null)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        // The view model is bound before observation starts, and it receives the navigation
        // arguments.
        bindViewModel(viewModel, args)

        // the index selects which callback the shared listener runs
        viewModel.viewState.observe(viewLifecycleOwner, ProductsObserver(this, 0))
        viewModel.events.observe(viewLifecycleOwner, ProductsObserver(this, 1))
    }

    override fun onAttach(context: Context) {
        super.onAttach(context)
        // Registering with this fragment as the lifecycle owner removes the callback automatically
        // when the fragment is destroyed.
        requireActivity().onBackPressedDispatcher.addCallback(this, backCallback)
    }

    override fun onDestroy() {
        snackbar?.b(Snackbar.Callback.DISMISS_EVENT_MANUAL)
        super.onDestroy()
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        // requestApplyInsets forces a new inset pass, so the new listener runs even if insets were
        // already dispatched.
        ViewCompat.setOnApplyWindowInsetsListener(clFragmentProducts, ProductsObserver(this, 2))
        ViewCompat.requestApplyInsets(view)

        // If the progress view is absent, loadingAnimation stays null.
        loadingAnimation = ivLoadingProgress?.let {
            AnimatedDrawableLoader.load(
                it,
                R.drawable.ic_status_connecting_animated
            )
        }

        // An ordinal outside the enum's range throws ArrayIndexOutOfBoundsException. For example,
        // ordinal 2 selects the third constant.
        val category = ProductCategory.values()[args.categoryOrdinal]
        resources.getStringArray(category.benefitsResId)
            .forEach {
                // If the container view is missing, every benefit string is skipped silently.
                val container = llProductsDetails
                if (container != null) {
                    // attachToRoot is false so inflate returns the row itself, which addView then
                    // adds exactly once.
                    val item = layoutInflater.inflate(R.layout.list_item_products_benefit_detail, container, false)
                    item.findViewById<TextView>(R.id.tvProductBenefit)?.text = it
                    container.addView(item)
                }
            }

        // Each of the four clickable views gets its own index, 0 to 3.
        ivProductsClose?.setOnClickListener(ProductsClickListener(this, 0))

        tvProductsRestore?.setOnClickListener(ProductsClickListener(this, 1))

        btnPurchase?.setOnClickListener(ProductsClickListener(this, 2))

        tvProductsTerms?.setOnClickListener(ProductsClickListener(this, 3))
    }

    /**
     * These are the actions handleAction accepts. Any other enum fails the cast.
     */
    enum class ProductsAction {
        BACK,
        TERMS,
        PRIVACY,
        SHORTCUT,
        BUY_NOW,
        THANK_YOU
    }

    companion object {
        const val DEFAULT_CODE = 0
    }
}
