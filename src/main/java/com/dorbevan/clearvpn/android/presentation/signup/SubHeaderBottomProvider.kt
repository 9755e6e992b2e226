/*
 * Reads the sub-header's bottom edge in parent coordinates on each call; it is 0 before layout.
 */
package com.dorbevan.clearvpn.android.presentation.signup

import com.dorbevan.clearvpn.android.databinding.FragmentSignUpCodeBinding

class SubHeaderBottomProvider(
    private val binding: FragmentSignUpCodeBinding,
) : () -> Int {
    override fun invoke(): Int {
        return binding.tvSignUpCodeSubHeader.bottom
    }
}
