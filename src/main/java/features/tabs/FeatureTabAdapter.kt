/*
 * Shows the feature tabs in a RecyclerView. Each row is bound by the tab itself, using the
 * holder's binding and callbacks.
 */
package features.tabs

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import app.model.FeatureTab
import com.dorbevan.clearvpn.android.databinding.ItemFeaturesTabBinding

internal class FeatureTabAdapter : RecyclerView.Adapter<FeatureTabViewHolder>() {
   /**
    * The callbacks are copied into each holder when it is created, so they must be set before the
    * list first lays out. Later changes do not reach holders that already exist.
    */
   var onTabClicked: ((Int) -> Unit)? = null
   var onTabRemoved: ((Int) -> Unit)? = null
   var onTabToggled: ((Int, Boolean) -> Unit)? = null

   /**
    * The adapter does not report changes to items, so callers must notify it themselves.
    */
   val items = ArrayList<FeatureTab>()

   override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): FeatureTabViewHolder {
      val binding: ItemFeaturesTabBinding = ItemFeaturesTabBinding.inflate(LayoutInflater.from(parent.context), parent, false);
      return FeatureTabViewHolder(binding, this.onTabClicked, this.onTabRemoved, this.onTabToggled);
   }

   override fun onBindViewHolder(holder: FeatureTabViewHolder, position: Int) {
      this.items.get(position)
         .bind(holder.binding, holder.onTabClicked, holder.onTabRemoved, holder.onTabToggled);
   }

   override fun getItemCount(): Int {
      return this.items.size;
   }
}
