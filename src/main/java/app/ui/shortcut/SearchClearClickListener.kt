/*
 * Click listener that empties the search input's text, if there is any, and then tells the
 * fragment's view model to stop refreshing.
 */
package app.ui.shortcut

import android.view.View
import com.dorbevan.clearvpn.android.databinding.ItemInputLayoutSearchDetailBinding
import com.dorbevan.clearvpn.android.presentation.shortcut.ShortcutDetailNewFragment as ShortcutDetailFragment

class SearchClearClickListener(
	private val binding: ItemInputLayoutSearchDetailBinding,
	private val fragment: ShortcutDetailFragment
) : View.OnClickListener {

	override fun onClick(v: View?) {
		val b = binding
		val f = fragment
		b.edtInputSearch.text?.clear()
		f.viewModel.setRefreshing(false)
	}
}
