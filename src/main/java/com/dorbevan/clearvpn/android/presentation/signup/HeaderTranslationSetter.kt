/*
 * Moves two groups of views on the sign-up code screen vertically through translationY.
 * translationY shifts what is drawn without changing layout, so the views' laid-out positions stay
 * the same.
 */
package com.dorbevan.clearvpn.android.presentation.signup

import com.dorbevan.clearvpn.android.databinding.FragmentSignUpCodeBinding

class HeaderTranslationSetter(
    private val binding: FragmentSignUpCodeBinding,
) : (Float, Float) -> Unit {
    // The header views follow the first offset, the input views the second one.
    override fun invoke(headerTranslation: Float, contentTranslation: Float) {
        binding.ivBackButton.translationY = headerTranslation
        binding.tvSignUpCodeHeader.translationY = headerTranslation
        binding.tvSignUpCodeSubHeader.translationY = headerTranslation
        // The prefilled-email label belongs to the content group, so it moves with the input field
        // rather than with the header.
        binding.tvInputCodeEmailPrefilled.translationY = contentTranslation
        binding.edtInputCode.translationY = contentTranslation
        binding.btnInputCodeApply.translationY = contentTranslation
        binding.flSignUpCodeResend.translationY = contentTranslation
    }
}
