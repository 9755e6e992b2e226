/*
 * Coroutine body that pauses the box service when idle is true and wakes it otherwise. If no box
 * service is set, it does nothing.
 */
package app.vpn

import com.dorbevan.clearvpn.android.data.service.SingBoxVPNService
import kotlinx.coroutines.CoroutineScope

class IdleModeCoroutine(
    private val idle: Boolean,
    private val service: SingBoxVPNService
) : suspend (CoroutineScope) -> Unit {

    override suspend fun invoke(scope: CoroutineScope) {
        if (idle) {
            service.boxService?.pause()
        } else {
            service.boxService?.wake()
        }
    }
}
