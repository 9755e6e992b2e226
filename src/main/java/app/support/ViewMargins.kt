package app.support

import android.view.View
import android.view.ViewGroup
import androidx.core.view.updateLayoutParams

/** Sets the view's top margin in pixels (e.g. to a status-bar inset). */
fun View.updateMarginTop(top: Int) = updateLayoutParams<ViewGroup.MarginLayoutParams> { topMargin = top }
