package com.dorbevan.clearvpn.android.presentation.product

import android.graphics.Typeface
import android.text.SpannableStringBuilder
import android.text.Spanned
import android.text.style.StyleSpan
import android.widget.TextView
import app.product.ProductFragmentArgs
import app.support.ViewUtils

/** A benefit line: the prefix in bold, then the suffix. */
fun ViewUtils.setPrefixSuffixText(textView: TextView, prefixRes: Int, suffixRes: Int) {
    val prefix = textView.context.getString(prefixRes)
    textView.text = SpannableStringBuilder(prefix).apply {
        setSpan(StyleSpan(Typeface.BOLD), 0, prefix.length, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
        append(textView.context.getString(suffixRes))
    }
}

/** The screen that opened the product (its caller argument), e.g. "onboarding". */
val ProductFragmentArgs.source: String? get() = caller
