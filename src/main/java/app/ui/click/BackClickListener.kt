/*
 * Click listener that asks the AboutUsFragment's presenter to navigate to the BACK destination,
 * with no arguments.
 */
package app.ui.click

import android.view.View
import com.dorbevan.clearvpn.android.presentation.about.AboutUsFragment

class BackClickListener(
	private val fragment: AboutUsFragment
) : View.OnClickListener {

	override fun onClick(v: View?) {
		val f = fragment
		f.presenter.navigate(AboutUsFragment.Destination.BACK, null)
	}
}
