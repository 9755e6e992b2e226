/*
 * Models the rows of a report-reason picker as a sealed type with two variants: a fixed reason
 * backed by a string resource, and a free-text "other" reason. Each variant owns its own
 * ViewBinding type. A caller gets a binding from inflateBinding for a new row or from
 * createBinding for an existing view, then calls bindItem with the currently selected id. The
 * check mark, background, colors and, for the free-text row, editability and keyboard all follow
 * from whether reasonId equals that id. getLabel yields the text that stands for the chosen
 * reason.
 */
package com.dorbevan.clearvpn.android.presentation.report

import android.content.Context
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.core.view.isVisible
import androidx.viewbinding.ViewBinding
import com.dorbevan.clearvpn.android.R
import com.dorbevan.clearvpn.android.databinding.ListItemShortcutDetailReportReasonBinding
import com.dorbevan.clearvpn.android.databinding.ListItemShortcutDetailReportReasonOtherBinding
import app.support.hideKeyboard
import extensions.setFont
import app.support.showKeyboard
import app.support.textString
import app.ui.reportissue.ReasonOtherTextWatcher

/**
 * B ties each variant to one binding class, so bindItem always receives the binding type that the
 * same variant's createBinding or inflateBinding produces.
 */
sealed class ReportReasonItem<B : ViewBinding> {
    abstract val reasonId: Int
    abstract fun getLabel(context: Context): String
    abstract fun createBinding(rootView: View): B
    abstract fun inflateBinding(parent: ViewGroup): B
    /**
     * Runs on every bind with the current selection. Both variants reset every selection-dependent
     * property each time rather than relying on what the view showed before.
     */
    abstract fun bindItem(
        binding: B,
        rootView: View,
        selectedId: Int,
        onInput: (Int, String) -> Unit
    )

    /**
     * The label and the shown text both come from contentResId, and this variant's bindItem
     * ignores both rootView and onInput.
     */
    data class Predefined(
        override val reasonId: Int,
        val contentResId: Int
    ) : ReportReasonItem<ListItemShortcutDetailReportReasonBinding>() {

        override fun bindItem(
            binding: ListItemShortcutDetailReportReasonBinding,
            rootView: View,
            selectedId: Int,
            onInput: (Int, String) -> Unit
        ) {
            with(binding) {
                // The reason id is stored as the row's view tag, so code holding only the view can
                // tell which reason it shows.
                clShortcutDetailReportReasonItem.tag = reasonId

                // The check mark, background drawable and text color all use the same reasonId ==
                // selectedId test. If they did not, a row could show a mix of selected and
                // unselected looks.
                ivShortcutDetailReportReasonSelected.isVisible = reasonId == selectedId
                clShortcutDetailReportReasonItem.setBackgroundResource(
                    if (reasonId == selectedId) R.drawable.bg_list_item_report_reason_selected else R.drawable.bg_list_item_report_reason
                )
                // This is the same string that getLabel returns, so the visible text and the label
                // always match.
                tvShortcutDetailReportReason.text =
                    root.context.getString(contentResId)
                val mainColor = ContextCompat.getColor(
                    binding.root.context,
                    if (reasonId == selectedId) R.color.report_issue_reason_selected_text else R.color.white
                )
                tvShortcutDetailReportReason.setTextColor(mainColor)
            }
        }

        override fun createBinding(rootView: View) =
            ListItemShortcutDetailReportReasonBinding.bind(rootView)

        // Passing false for attachToParent means the parent supplies layout params, but adding the
        // view is left to the caller.
        override fun inflateBinding(parent: ViewGroup) =
            ListItemShortcutDetailReportReasonBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

        override fun getLabel(context: Context) = context.getString(contentResId)
    }

    /**
     * Free-text reason whose label is the content itself, so an empty content gives an empty
     * label.
     */
    data class User(
        override val reasonId: Int,
        val hintResId: Int,
        val content: String
    ) : ReportReasonItem<ListItemShortcutDetailReportReasonOtherBinding>() {

        // Empty free-text reason with the default "other" hint.
        constructor() : this(
            2,
            R.string.report_issue_reason_other,
            ""
        )

        override fun bindItem(
            binding: ListItemShortcutDetailReportReasonOtherBinding,
            rootView: View,
            selectedId: Int,
            onInput: (Int, String) -> Unit
        ) {
            with(binding) {
                clShortcutDetailReportReasonItem.tag = reasonId

                ivShortcutDetailReportReasonSelected.isVisible = reasonId == selectedId
                clShortcutDetailReportReasonItem.setBackgroundResource(
                    if (reasonId == selectedId) R.drawable.bg_list_item_report_reason_selected else R.drawable.bg_list_item_report_reason
                )
                val mainColor = ContextCompat.getColor(
                    binding.root.context,
                    if (reasonId == selectedId) R.color.report_issue_reason_selected_text else R.color.white
                )
                // Only the hint color is set here. The color of typed text comes from the layout.
                tvShortcutDetailReportReason.setHintTextColor(mainColor)
                tvShortcutDetailReportReason.setHint(hintResId)
                // The field accepts input only while this row is selected.
                tvShortcutDetailReportReason.isEnabled = reasonId == selectedId
                tvShortcutDetailReportReason.setFont(R.font.cerapro_medium)

                // When selected, the keyboard is opened and the stored content is restored. For
                // example, if content is "slow" and the field shows "", the field becomes "slow"
                // with the cursor at the end. If the field already shows "slow", or content is
                // blank, the text and cursor are left as they are.
                if (reasonId == selectedId) {
                    rootView.showKeyboard(tvShortcutDetailReportReason)
                    val currentText = tvShortcutDetailReportReason.textString
                    if (content.isNotBlank() && currentText != content) {
                        tvShortcutDetailReportReason.setText(
                            content,
                            TextView.BufferType.EDITABLE
                        )
                        tvShortcutDetailReportReason.setSelection(
                            tvShortcutDetailReportReason.text?.length ?: 0
                        )
                    }
                } else {
                    // Deselecting clears any typed text from the field and hides the keyboard.
                    tvShortcutDetailReportReason.text?.clear()
                    rootView.hideKeyboard()
                }

                // Edits to the field are routed to a ReasonOtherTextWatcher built from onInput and
                // this binding.
                tvShortcutDetailReportReason.addTextChangedListener(
                    ReasonOtherTextWatcher(
                        onInput,
                        binding
                    )
                )
            }
        }

        override fun createBinding(rootView: View) =
            ListItemShortcutDetailReportReasonOtherBinding.bind(rootView)

        override fun inflateBinding(parent: ViewGroup) =
            ListItemShortcutDetailReportReasonOtherBinding.inflate(
                LayoutInflater.from(parent.context),
                parent,
                false
            )

        /**
         * Unlike Predefined, the label comes from no resource: it is whatever content holds.
         */
        override fun getLabel(context: Context) = content
    }
}
