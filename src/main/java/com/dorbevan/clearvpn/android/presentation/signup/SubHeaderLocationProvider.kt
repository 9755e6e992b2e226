/*
 * Reads the sub-header's Y position through ViewUtils.locationY on every call, so no earlier value
 * is cached.
 */
package com.dorbevan.clearvpn.android.presentation.signup

import com.dorbevan.clearvpn.android.databinding.FragmentSignUpCodeBinding
import app.support.ViewUtils

class SubHeaderLocationProvider(
    private val binding: FragmentSignUpCodeBinding,
) : () -> Int {
    override fun invoke(): Int {
        return ViewUtils.locationY(binding.tvSignUpCodeSubHeader)
    }
}
