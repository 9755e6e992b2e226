/*
 * Runs a bottom-sheet language picker built from ChangeLanguagePresenter state, with one row per
 * option marked selected or unselected. Tapping a row passes its language tag to languageSelected,
 * and a CLOSE command dismisses the sheet. Each onResume emits on timeoutTrigger. After the first
 * resume, the enter animation is switched off so the sheet does not slide in again.
 */
package com.dorbevan.clearvpn.android.presentation.settings.app.lang

import android.os.Bundle
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import base.BaseBottomSheetFragment
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.databinding.FragmentChangeLanguageBinding
import com.dorbevan.clearvpn.android.databinding.ListItemChangeLangOptionBinding as ItemLanguageBinding
import app.model.LanguageOption as LanguageItem
import org.koin.androidx.viewmodel.ext.android.viewModel

class ChangeLanguageFragment : BaseBottomSheetFragment() {
    enum class ChangeLanguageCommand {
        CLOSE
    }

    val viewModel: ChangeLanguagePresenter by viewModel()

    override fun onCommand(command: Enum<*>, bundle: Bundle?) {
        when (command) {
            ChangeLanguageCommand.CLOSE -> dismiss()
        }

    }

    override fun isCancelable(): Boolean {
        return false
    }

    override fun inflateBinding(inflater: LayoutInflater, parent: ViewGroup?): ViewBinding {
        return FragmentChangeLanguageBinding.bind(inflater.inflate(R.layout.fragment_change_language, parent, false))
    }

    /**
     * This fills one row. The two icons are set opposite each other, so exactly one is visible:
     * selected=true shows only the selected mark.
     */
    fun bindLanguageItem(binding: ItemLanguageBinding, language: LanguageItem) {
        binding.root.tag = language.langTag

        binding.tvChangeLangLabel.text = language.displayName

        binding.ivChangeLangOptionSelected.isVisible = language.selected
        binding.ivChangeLangOptionUnselected.isVisible = !language.selected

        // the selected language id is read back from the row's tag
        binding.root.setOnClickListener {
            viewModel.languageSelected(it.tag)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        observeViewModel(viewModel)
        // One row per option, rebuilt on every state.
        viewModel.state.observe(viewLifecycleOwner) { state ->
            val options = (sheetBinding as FragmentChangeLanguageBinding).llChangeLangOptions
            // Old rows are cleared first, so a new state replaces the list instead of adding to
            // it.
            options.removeAllViews()
            // Inflating with attach set to true adds each row to options in the order the list
            // gives.
            state.options.forEach { bindLanguageItem(ItemLanguageBinding.inflate(layoutInflater, options, true), it) }
        }

        viewModel.commands.observe(viewLifecycleOwner) {
            when (it) {
                else -> null
            }
        }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // The style is applied in onCreate, before the dialog is built.
        applyStyle(R.style.ChangeLanguageBottomSheetDialog)
    }

    override fun onResume() {
        super.onResume()

        viewModel.timeoutTrigger.onNext(Unit)

        // wasResumed lives in the view model, so it outlasts the fragment. On every resume after
        // the first, the window animation without an enter transition is used.
        if (!viewModel.wasResumed) {
            viewModel.wasResumed = true
        } else {
            requireDialog().window?.run {
                this.setWindowAnimations(R.style.BottomSheetDialogAnimationNoEnter)
            }
        }
    }
}
