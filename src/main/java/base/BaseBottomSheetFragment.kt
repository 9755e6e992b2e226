/*
 * Bottom sheet base that owns the sheet's view binding and delivers view model commands.
 * onCreateView stores the binding that subclasses inflate, and onDestroyView clears it, so
 * sheetBinding throws outside that window. observeViewModel must be called once the view exists,
 * because it observes with viewLifecycleOwner. Each ViewEvent is consumed, so a command runs only
 * once even when the same value is delivered again.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.StyleRes
import androidx.viewbinding.ViewBinding
import com.google.android.material.bottomsheet.BottomSheetBehavior
import com.google.android.material.bottomsheet.BottomSheetDialogFragment

/**
 * Bottom sheet base: the sheet's binding lives from onCreateView to onDestroyView, commands of the
 * observed view model reach onCommand once each, and a full-screen sheet opens expanded to the
 * whole height.
 */
abstract class BaseBottomSheetFragment : BottomSheetDialogFragment() {

    private var binding: ViewBinding? = null

    /** The sheet's binding; only between onCreateView and onDestroyView. */
    val sheetBinding: ViewBinding
        get() = checkNotNull(binding) { "${javaClass.simpleName}: no view binding outside the view's lifetime" }

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): ViewBinding

    /** Whether the sheet takes the whole height; a sheet that does not opens at its own height. */
    open fun isFullScreen(): Boolean = true

    /** Sets the dialog style; call before the dialog is created (onCreate). */
    fun applyStyle(@StyleRes style: Int) {
        setStyle(STYLE_NORMAL, style)
    }

    /** Runs each command the observed view model sends, with the bundle sent along with it. */
    open fun onCommand(command: Enum<*>, bundle: Bundle?) {}

    /** Delivers the view model's commands to onCommand while the view lives, then enters it. */
    fun observeViewModel(viewModel: BaseViewModel<out Enum<*>, *, *>) {
        // viewLifecycleOwner ties the observer to the view, so commands stop once the view and its
        // binding are gone.
        viewModel.commands.observe(viewLifecycleOwner) { event ->
            event.consume()?.let { onCommand(it, event.bundle) }
        }
        // A sheet enters its view model with no navigation arguments.
        viewModel.onEnter(null)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = inflateBinding(inflater, container)
        binding = created
        return created.root
    }

    override fun onStart() {
        super.onStart()
        if (!isFullScreen()) return
        // When the dialog or its sheet view is not found, the sheet keeps its own height.
        val sheet = dialog?.findViewById<View>(com.google.android.material.R.id.design_bottom_sheet) ?: return
        sheet.layoutParams.height = ViewGroup.LayoutParams.MATCH_PARENT
        BottomSheetBehavior.from(sheet).apply {
            // skipCollapsed makes a dragged-down sheet hide instead of stopping at its collapsed
            // height.
            skipCollapsed = true
            state = BottomSheetBehavior.STATE_EXPANDED
        }
    }

    override fun onDestroyView() {
        super.onDestroyView()
        binding = null
    }
}
