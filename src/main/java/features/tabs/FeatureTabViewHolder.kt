/*
 * Keeps a row's view binding together with the click, remove and toggle callbacks that were
 * captured when the adapter created it.
 */
package features.tabs

import androidx.recyclerview.widget.RecyclerView
import com.dorbevan.clearvpn.android.databinding.ItemFeaturesTabBinding

internal class FeatureTabViewHolder(
   val binding: ItemFeaturesTabBinding,
   val onTabClicked: ((Int) -> Unit)?,
   val onTabRemoved: ((Int) -> Unit)?,
   var onTabToggled: ((Int, Boolean) -> Unit)?
) : RecyclerView.ViewHolder(binding.root)
