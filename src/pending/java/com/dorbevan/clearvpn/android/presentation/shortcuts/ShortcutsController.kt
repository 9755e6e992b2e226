/*
 * Builds the shortcut grid for an Epoxy list: a full-width header comes first, then one model per
 * shortcut in list order. Each shortcut model sizes its own cell every time it is bound, using the
 * screen width and its shape. The click listener is read while models are built, so models built
 * before it is set keep the earlier value.
 */
package com.dorbevan.clearvpn.android.presentation.shortcuts

import android.content.Context
import android.view.View
import android.view.ViewGroup
import androidx.recyclerview.widget.StaggeredGridLayoutManager
import com.airbnb.epoxy.TypedEpoxyController
import ke.ShortcutData
import ke.ShortcutShape
import qf.HeaderModel_
import qf.ShortcutModel_

class ShortcutsController(private val context: Context) : TypedEpoxyController<List<ShortcutData>>() {

    var shortcutClickListener: ((String) -> Unit)? = null

    override fun buildModels(data: List<ShortcutData>) {
        // An empty list produces no models at all, not even the header.
        if (data.isEmpty()) {
            return
        }

        // the header always spans the whole grid width
        add(HeaderModel_().apply {
            headerId()
            onBind { _, holder, _ ->
                val layoutParams = holder.view.layoutParams
                // Recycled views may already carry staggered-grid params, which are reused; any
                // other params are replaced by a match-parent width and wrap-content height before
                // the full-span flag is set.
                if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
                    layoutParams.isFullSpan = true
                } else {
                    holder.view.layoutParams = StaggeredGridLayoutManager.LayoutParams(
                        ViewGroup.LayoutParams.MATCH_PARENT,
                        ViewGroup.LayoutParams.WRAP_CONTENT
                    )
                    (holder.view.layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan = true
                }
            }
        })

        // Each model adds itself to this controller through addTo, and the list that map returns
        // is not used.
        data.map { shortcut ->
            ShortcutModel_()
                .id(shortcut.id)
                .title(shortcut.title)
                .rowId(shortcut.rowId)
                .isSelected(shortcut.isSelected)
                .isPremium(shortcut.isPremium)
                .isLocked(shortcut.isLocked)
                .isHidden(shortcut.isHidden)
                .key(shortcut.id)
                .subtitle(shortcut.subtitle)
                .iconUrl(shortcut.iconUrl)
                .shape(shortcut.shape)
                .name(shortcut.name)
                .deeplink(shortcut.deeplink)
                .badgeCount(shortcut.badgeCount)
                .priority(shortcut.priority)
                .position(shortcut.position)
                .listener(shortcutClickListener)
                .onBind { model, holder, _ ->
                    approximateDimensions(model.shape(), holder.view)
                }
                .addTo(this)
        }
    }

    // sizes the cell from the screen width, the shape's column count and its aspect ratio
    private fun approximateDimensions(shape: ShortcutShape, view: View) {
        // Example: with widthPixels 1080 and columnCount 3 the width is 360, and an aspectRatio of
        // 1.5 then gives a height of 540.
        val targetColumnWidth = (context.resources.displayMetrics.widthPixels / shape.columnCount()).toInt()
        val targetAspectRatioHeight = (shape.aspectRatio() * targetColumnWidth).toInt()

        val layoutParams = view.layoutParams
        if (layoutParams is StaggeredGridLayoutManager.LayoutParams) {
            layoutParams.apply {
                width = targetColumnWidth
                height = targetAspectRatioHeight
                // A shape that reports full span takes the whole row regardless of the computed
                // width.
                isFullSpan = shape.isFullSpan()
            }
        } else {
            view.layoutParams = StaggeredGridLayoutManager.LayoutParams(targetColumnWidth, targetAspectRatioHeight)
            (view.layoutParams as StaggeredGridLayoutManager.LayoutParams).isFullSpan = shape.isFullSpan()
        }
    }
}
