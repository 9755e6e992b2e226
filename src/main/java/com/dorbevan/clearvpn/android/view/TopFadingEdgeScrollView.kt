/*
 * A ScrollView that fades only at the top: it enables vertical fading and gives the bottom edge
 * zero strength.
 */
package com.dorbevan.clearvpn.android.view

import android.content.Context
import android.util.AttributeSet
import android.widget.ScrollView

/** A scroll view that fades only its top edge, where content goes under the screen's header or footer. */
class TopFadingEdgeScrollView @JvmOverloads constructor(
    context: Context,
    attrs: AttributeSet? = null
) : ScrollView(context, attrs) {

    init {
        isVerticalFadingEdgeEnabled = true
    }

    /**
     * Zero strength keeps the bottom edge from ever fading.
     */
    override fun getBottomFadingEdgeStrength(): Float = 0f
}
