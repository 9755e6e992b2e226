package com.dorbevan.clearvpn.android.presentation.plans

import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.TextAppearanceSpan
import android.widget.TextView
import app.support.ViewUtils

/** A plan's price: the price in its own style, then the period suffix in the period style. */
fun ViewUtils.setPriceText(textView: TextView, price: String, suffix: String, priceStyle: Int, periodStyle: Int) {
    val context = textView.context
    textView.text = SpannableStringBuilder(price).apply {
        setSpan(TextAppearanceSpan(context, priceStyle), 0, price.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        append(suffix, TextAppearanceSpan(context, periodStyle), Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
}
