package app.vpn

import com.dorbevan.clearvpn.android.data.service.QuickTileService
import kotlin.jvm.internal.Lambda
import app.task.DispatchRunnable

/**
 * Schedules a dispatch with the status message 500 ms later, then opens the app immediately.
 */
class TileRefreshDelayed(
    private val service: QuickTileService,
    private val statusMessage: String,
) : Lambda<Unit>(0), () -> Unit {

    override fun invoke() {
        // Posted before launchApp, so the delayed dispatch runs after the launch starts.
        service.handler.postDelayed(DispatchRunnable(service, statusMessage, 2), 500L)
        QuickTileService.launchApp(service)
    }

}
