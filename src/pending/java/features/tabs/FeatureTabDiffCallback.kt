/*
 * Compares two tab lists for DiffUtil. Tabs with equal order count as the same item, and they
 * count as unchanged when their selection also matches.
 */
package features.tabs

import androidx.recyclerview.widget.DiffUtil
import app.model.FeatureTab

internal class FeatureTabDiffCallback(val oldList: List<FeatureTab>, val newList: List<FeatureTab>) : DiffUtil.Callback() {
   public override fun areContentsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
      val oldItem = this.oldList.get(oldItemPosition);
      val newItem = this.newList.get(newItemPosition);
      // Changes in any other field are not detected. For example, a tab with order 2 whose
      // selection stays false counts as unchanged even if its other properties differ.
      return oldItem.order == newItem.order && oldItem.isSelected == newItem.isSelected;
   }

   public override fun areItemsTheSame(oldItemPosition: Int, newItemPosition: Int): Boolean {
      return this.oldList.get(oldItemPosition).order == this.newList.get(newItemPosition).order;
   }

   public override fun getNewListSize(): Int {
      return this.newList.size;
   }

   public override fun getOldListSize(): Int {
      return this.oldList.size;
   }
}
