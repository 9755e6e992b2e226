package app.onboarding

import f7.i_2

/**
 * Runs the stored completion callback whether or not the review flow succeeded.
 */
class AppRateCompleteListener(val owner: AppRatePrompt) : f7.d_2<Void> {
    override fun a(task: i_2<Void>) {
        owner.completeFunc?.invoke()
    }
}
