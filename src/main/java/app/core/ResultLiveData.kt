/*
 * Exposes a MutableLiveData of ShortcutItem values wrapped in ViewEvent; it starts with no value.
 */
package app.core

import app.common.ViewEvent
import app.model.ScIdWithClusterModel as ShortcutItem

class ResultLiveData {
    val liveData = androidx.lifecycle.MutableLiveData<ViewEvent<ShortcutItem>>()
}
