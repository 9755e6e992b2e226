/*
 * Forwards a click on the products screen to its view model's back-press handling.
 */
package app.navigation

import android.view.View
import com.dorbevan.clearvpn.android.presentation.plans.ProductsNewFragment

class ProductsClickListener(private val f: ProductsNewFragment) : View.OnClickListener {
    override fun onClick(v: View) {
        f.viewModel.onBackPressed()
    }
}
