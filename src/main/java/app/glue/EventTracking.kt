package app.glue

import app.analytics.AppEvent
import app.core.EventRelay

/** Sends one analytics event, under the name the screens' callbacks use. */
fun EventRelay.track(event: AppEvent) = send(event)
