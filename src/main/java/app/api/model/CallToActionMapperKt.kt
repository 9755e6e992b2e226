/*
 * Copies a CallToAction's three per-state maps into the API model, field for field.
 */
package app.api.model

import app.billing.CallToAction

fun CallToAction.toApiModel(): CallToActionApiModel =
    CallToActionApiModel(
        connected = this.connectedMap,
        connecting = this.connectingMap,
        disconnected = this.disconnectedMap,
    )
