/*
 * Contract for an in-app review prompt launched from a Fragment, with a fallback callback and a
 * completion callback.
 */
package app.onboarding

import androidx.fragment.app.Fragment

interface AppRateController {
    fun reset()
    fun prefetch()

    fun launchReviewFlow(
        fragment: Fragment,
        fetchFirst: Boolean,
        fallbackFunc: () -> Unit,
        completeFunc: () -> Unit
    )
}
