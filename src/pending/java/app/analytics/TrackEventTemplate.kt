package app.analytics

import app.reflect.TypeCapture

// Captures DatahubEventPayload as a generic type argument.
class TrackEventTemplate : TypeCapture<DatahubEventPayload>()
