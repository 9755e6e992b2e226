/*
 * The prefix keeps messages apart when several libraries write to the one debug log, e.g. "name:
 * message".
 */
package app.startup

import app.support.logDebug
import nativeloader.LibraryLoader

/**
 * Writes the native-library loader's messages to the debug log, tagged with the library's name.
 */
class LibraryLoadLogger(val name: String) : LibraryLoader.Logger {

    override fun log(message: String) {
        logDebug("$name: $message")
    }
}
