package app.support

import android.view.View

/** The inset becomes the view's top padding (see [ViewUtils.applyTopInset]). */
fun View.applyTopInset(inset: Int) = ViewUtils.applyTopInset(this, inset)

/** The inset becomes the view's bottom padding (see [ViewUtils.applyBottomInset]). */
fun View.applyBottomInset(inset: Int) = ViewUtils.applyBottomInset(this, inset)

/** The view's top margin keeps it below the status bar. */
fun View.applyTopMargin(margin: Int) = ViewUtils.setTopMargin(this, margin)

/** The view's bottom margin keeps it above the navigation bar. */
fun View.applyMargin(bottom: Int) = ViewUtils.setBottomMargin(this, bottom)

/** The home screen's top-row views sit below the status bar by its height. */
fun applyHomeInsetsTo(view: View, topInset: Int) = ViewUtils.setTopMargin(view, topInset)
