package app.connection

import app.model.UsageRange
import app.usecase.SingleUseCase
import app.vpn.MainViewModel
import speedtest.SpeedResult
import io.reactivex.Flowable

/**
 * Picks the stream by phase: Download reads observeLocation and Upload reads observeServerInfo.
 */
class ShortcutUsageFlow(private val shortcutService: MainViewModel) : SingleUseCase<UsageRange, SpeedResult>() {
    override fun createSingle(params: UsageRange): Flowable<SpeedResult> {
        return when (params) {
            UsageRange.Download -> shortcutService.observeLocation()
            UsageRange.Upload -> shortcutService.observeServerInfo()
        }
    }
}
