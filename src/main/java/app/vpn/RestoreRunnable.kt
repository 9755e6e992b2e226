package app.vpn

import io.reactivex.functions.Action as a_2

class RestoreRunnable(val owner: BillingService) : a_2 {

    /**
     * Pushes Unit so restore subscribers are signalled without a payload.
     */
    override fun run() {
        val void: Unit = Unit
        owner.restoreSubject.onSuccess(void)
    }
}
