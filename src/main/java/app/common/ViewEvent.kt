/*
 * consumed is declared in the body, so equals and hashCode ignore it, and copy() yields a new
 * event that can be consumed once more.
 */
package app.common

import android.os.Bundle

/**
 * A value handed to observers once, with an optional bundle. The first consume() returns the
 * content and later calls return null, so an observer that subscribes again (a recreated view)
 * does not act on it twice.
 */
data class ViewEvent<out T>(val content: T, val bundle: Bundle? = null) {

    private var consumed = false

    fun consume(): T? {
        if (consumed) return null
        consumed = true
        return content
    }
}
