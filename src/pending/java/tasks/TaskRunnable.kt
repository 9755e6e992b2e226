/*
 * Runs one of two jobs, chosen by flag. A nonzero flag treats reference as a PlansViewModel and
 * navigates to the DIIA products screen, passing the onboarding state in a bundle. A zero flag
 * treats reference as an AppNotification and delivers its stored result to either the success or
 * the failure listeners.
 */
package tasks

import android.os.Bundle
import com.dorbevan.clearvpn.android.presentation.plans.PlansViewModel
import com.dorbevan.clearvpn.android.presentation.plans.ProductsNewFragment
import logging.AnimationLogger

class TaskRunnable(val reference: Any, val flag: Int) : Runnable {
    override fun run() {
        // The cast has to match flag, because a reference of the other type throws
        // ClassCastException.
        if (flag != 0) {
            val viewModel = reference as PlansViewModel
            val isOnboarding = viewModel.isOnboarding
            val bundle = Bundle().apply { putBoolean("isOnboarding", isOnboarding) }
            viewModel.navigate(ProductsNewFragment.Type.DIIA, bundle)
        } else {
            val notification = reference as AppNotification
            val result = notification.result
            // Nothing is delivered while result is null. A non-null value goes to the success
            // listeners; otherwise the exception goes to the failure listeners.
            if (result != null) {
                val value = result.value
                if (value != null) {
                    synchronized(notification) {
                        // Iterates over a copy taken under the notification's lock, so a listener
                        // that changes the list does not disturb the loop.
                        for (listener in ArrayList(notification.successListeners)) {
                            listener.onResult(value)
                        }
                    }
                } else {
                    val throwable = result.exception
                    synchronized(notification) {
                        val failureListeners = ArrayList(notification.failureListeners)
                        // With no failure listeners, the error is only logged as a warning and is
                        // never rethrown.
                        if (failureListeners.isEmpty()) {
                            AnimationLogger.warning("Lottie encountered an error but no failure listener was added:", throwable)
                        } else {
                            for (listener in failureListeners) {
                                listener.onResult(throwable)
                            }
                        }
                    }
                }
            }
        }
    }
}
