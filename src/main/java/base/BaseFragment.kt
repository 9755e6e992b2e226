/*
 * Screen base that owns the view binding, routes view model commands and colours the system bars.
 * onCreateView stores the binding that subclasses inflate, and onDestroyView clears it, so binding
 * throws outside that window while viewBinding gives null. bindViewModel must run after the view
 * exists. It observes commands with viewLifecycleOwner, consumes each ViewEvent so a command runs
 * once, and then calls onEnter with the screen's navigation arguments.
 */
package base

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import androidx.annotation.ColorRes
import androidx.core.content.ContextCompat
import androidx.fragment.app.Fragment
import androidx.navigation.NavArgs
import androidx.navigation.NavController
import androidx.navigation.fragment.NavHostFragment
import androidx.viewbinding.ViewBinding
import com.dorbevan.clearvpn.android.R

/**
 * Screen base: B is the screen's view binding, C the command type its view model sends.
 * The binding lives from onCreateView to onDestroyView; the system bars take the screen's colours
 * while it is resumed.
 */
abstract class BaseFragment<B : ViewBinding, C> : Fragment() {

    /** The binding while the view exists, null otherwise. */
    protected var viewBinding: B? = null
        private set

    /** The binding; only between onCreateView and onDestroyView. */
    val binding: B
        get() = checkNotNull(viewBinding) { "${javaClass.simpleName}: no view binding outside the view's lifetime" }

    @get:ColorRes
    open val statusBarColor: Int = R.color.colorStatusBar_new

    @get:ColorRes
    open val navigationBarColor: Int = R.color.colorNavBar

    /**
     * On the JVM this getter would otherwise have the same signature as the open
     * getNavController() below.
     */
    @get:JvmName("navControllerOf")
    val navController: NavController
        get() = getNavController()

    /** The controller the screen navigates with; a screen inside a nested host may name another. */
    open fun getNavController(): NavController = NavHostFragment.findNavController(this)

    /**
     * Returns the same controller as the property, for callers that prefer a call.
     */
    fun navController(): NavController = navController

    abstract fun inflateBinding(inflater: LayoutInflater, container: ViewGroup?): B

    /** Runs each command the bound view model sends, with the bundle sent along with it. */
    open fun handleCommand(command: C, args: Bundle?) {}

    /**
     * Delivers the view model's commands to handleCommand while the view lives, then enters the
     * view model with the screen's arguments.
     */
    fun <A : NavArgs> bindViewModel(viewModel: BaseViewModel<out C, *, A>, args: A? = null) {
        viewModel.commands.observe(viewLifecycleOwner) { event ->
            event.consume()?.let { handleCommand(it, event.bundle) }
        }
        viewModel.onEnter(args)
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View {
        val created = inflateBinding(inflater, container)
        viewBinding = created
        return created.root
    }

    /**
     * The colours are set on every resume, so coming back from a screen with other colours
     * restores this screen's own.
     */
    override fun onResume() {
        super.onResume()
        val window = requireActivity().window
        // ContextCompat turns the colour resource ids into colour values.
        window.statusBarColor = ContextCompat.getColor(requireContext(), statusBarColor)
        window.navigationBarColor = ContextCompat.getColor(requireContext(), navigationBarColor)
    }

    override fun onDestroyView() {
        super.onDestroyView()
        viewBinding = null
    }
}
