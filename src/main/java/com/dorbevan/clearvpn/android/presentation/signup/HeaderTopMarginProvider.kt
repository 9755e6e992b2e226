/*
 * Reports the code-screen header's top margin in pixels. It returns 0 when the header's layout
 * params are missing or are not margin params.
 */
package com.dorbevan.clearvpn.android.presentation.signup

import android.view.ViewGroup
import com.dorbevan.clearvpn.android.databinding.FragmentSignUpCodeBinding

class HeaderTopMarginProvider(
    private val binding: FragmentSignUpCodeBinding,
) : () -> Int {
    override fun invoke(): Int {
        val params = binding.tvSignUpCodeHeader.layoutParams as? ViewGroup.MarginLayoutParams
        return params?.topMargin ?: 0
    }
}
