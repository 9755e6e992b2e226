package util

import android.content.Context
import android.os.Bundle
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import androidx.fragment.app.Fragment
import androidx.navigation.NavController
import app.support.ViewUtils
import app.support.findNavController
import app.support.openComponentUrl
import app.support.openCustomTabWithDefaultColors

/** The activity's (outer) controller, for a screen that sits in a nested nav host. */
fun Fragment.findNavigationController(): NavController = findNavController

/** A two-option warning dialog; each option runs its own action. */
fun Context.showWarning(
    @DrawableRes icon: Int,
    @StringRes title: Int,
    @StringRes details: Int,
    @StringRes option1: Int,
    @StringRes option2: Int,
    onOption1: () -> Unit,
    onOption2: () -> Unit,
) = ViewUtils.showDialog(this, title, details, option1, option2, onOption1, onOption2).also { it.setIcon(icon) }

/**
 * Opens a web bundle as the route helpers build it: with the browser's "component" in it, in that
 * browser; otherwise in a custom tab.
 */
fun Context.openWebActivityFromQueryParameterAndFinish(args: Bundle?) =
    if (args?.containsKey("component") == true) openComponentUrl(args) else openCustomTabWithDefaultColors(args)
