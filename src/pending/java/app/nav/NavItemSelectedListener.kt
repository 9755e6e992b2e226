package app.nav

import android.view.Menu
import android.view.MenuItem
import androidx.appcompat.view.menu.MenuBuilder
import com.dorbevan.clearvpn.android.R
import app.nav.g
import androidx.navigation.NavGraph as a0_2
import androidx.navigation.NavOptions as e0_2
import androidx.navigation.NavController as m_2

/**
 * Menu callback of the navigation bar [g]. Reselecting the current item goes to the
 * reselect listener; selecting an item navigates with the [m_2] held by the select listener.
 */
class NavItemSelectedListener(val navView: g) : MenuBuilder.Callback {

    override fun onMenuItemSelected(menu: MenuBuilder, item: MenuItem): Boolean {
        val reselected = navView.s
        // Only a reselect of the item already selected goes to the reselect listener; any other
        // item falls through to navigation.
        if (reselected != null && item.itemId == navView.selectedItemId) {
            reselected.a()
            return true
        }
        val listener = navView.r
        // Without a select listener there is no controller to navigate with, so the menu rejects
        // the selection.
        if (listener == null) return false

        val controller = (listener as w1.a_2).n as m_2
        // Throws when the controller has no current destination or that destination has no parent
        // graph.
        val parent = controller.g()!!.o!!

        // Destinations of type b_2.a_2 take view animations, all others take animators
        val (enter, exit, popEnter, popExit) = if (parent.w(item.itemId, true) is t1.b_2.a_2) {
            intArrayOf(
                R.anim.nav_default_enter_anim,
                R.anim.nav_default_exit_anim,
                R.anim.nav_default_pop_enter_anim,
                R.anim.nav_default_pop_exit_anim
            )
        } else {
            intArrayOf(
                R.animator.nav_default_enter_anim,
                R.animator.nav_default_exit_anim,
                R.animator.nav_default_pop_enter_anim,
                R.animator.nav_default_pop_exit_anim
            )
        }

        // Items outside the secondary category pop back to the graph's start destination and save
        // state; secondary items pop nothing (-1).
        val (destId, popUpSave) = if ((item.order and Menu.CATEGORY_SECONDARY) == 0) {
            // Pop up to the start destination of the graph and save the state
            a0_2.B.a(controller.i()).u_3 to true
        } else {
            -1 to false
        }

        // The first two flags are true for every item; only the pop-up destination and its save
        // flag vary.
        val options = e0_2(true, true, destId, false, popUpSave, enter, exit, popEnter, popExit)

        var matched = false
        try {
            // An unknown destination id throws IllegalArgumentException, which is swallowed and
            // leaves matched false.
            controller.m(item.itemId, null, options)
            val destination = controller.g()
            // Matched only when the destination reached after navigating corresponds to the
            // selected item id.
            if (destination != null && w1.c_2.a(destination, item.itemId)) {
                matched = true
            }
        } catch (_: IllegalArgumentException) {
        }
        // True when navigation did not reach the selected item
        return !matched
    }

    override fun onMenuModeChange(menu: MenuBuilder) {
        // Do nothing
    }
}
