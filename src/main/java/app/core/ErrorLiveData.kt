package app.core

import app.common.ViewEvent
import app.connection.ShortcutSelection

/**
 * Holds shortcut selections wrapped in ViewEvent, held in a LiveData for observers.
 */
class ErrorLiveData {
    val liveData = androidx.lifecycle.MutableLiveData<ViewEvent<ShortcutSelection>>()

    /** Hands the selection to the observers, once. */
    fun update(selection: ShortcutSelection) = liveData.postValue(ViewEvent(selection))
}
