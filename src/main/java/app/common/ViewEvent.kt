package app.common

import android.os.Bundle

/**
 * A value posted to a screen once: consume hands it out the first time and null afterwards, so an
 * observer that subscribes again does not handle it twice. bundle carries the value's arguments.
 */
class ViewEvent<out T>(private val content: T, val bundle: Bundle? = null) {
    private var consumed = false

    fun consume(): T? {
        if (consumed) return null
        consumed = true
        return content
    }
}
