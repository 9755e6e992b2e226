package app.notifications.tracking

import app.analytics.AnalyticsAction

/**
 * Satisfies AnalyticsAction but records nothing. Every event, with its notification id and
 * campaign, is dropped.
 */
class NoOpNotificationTracker : AnalyticsAction {
    override fun trackInfluenceOpenEvent() {
        // No op implementation
    }

    override fun trackOpenedEvent(notificationId: String, campaign: String) {
        // No op implementation
    }

    override fun trackReceivedEvent(notificationId: String, campaign: String) {
        // No op implementation
    }
}
