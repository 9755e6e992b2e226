package app.push

import android.content.Intent
import com.onesignal.NotificationOpenedActivityHMS
import kotlin.jvm.internal.Ref
import vi.b_2

// Hands the opened HMS notification intent to the opener held by the reference.
suspend fun Ref.ObjectRef<b_2>.processOpenCoroutine(activity: NotificationOpenedActivityHMS, intent: Intent) {
    // element is read when called; an unset reference fails here.
    element.handleHMSNotificationOpenIntent(activity, intent)
}
