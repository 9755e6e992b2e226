/*
 * Unleash toggle-update listener that sends AppEvent.Help through its EventRelay each time the
 * toggles are reported updated.
 */
package app.di

import app.analytics.AppEvent
import app.core.EventRelay
import io.getunleash.polling.TogglesUpdatedListener

class TogglesListener(
    private val analyticsPipe: EventRelay,
) : TogglesUpdatedListener {
    override fun onTogglesUpdated() {
        analyticsPipe.send(AppEvent.Help)
    }
}
