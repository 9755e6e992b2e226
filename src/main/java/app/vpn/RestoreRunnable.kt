/*
 * When run, signals success with Unit on the billing owner's restore subject.
 */
package app.vpn

import io.reactivex.functions.Action

class RestoreRunnable(val owner: BillingService) : Action {

    override fun run() {
        val void: Unit = Unit
        owner.restoreSubject.onSuccess(void)
    }
}
