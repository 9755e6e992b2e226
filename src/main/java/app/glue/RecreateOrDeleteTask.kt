/*
 * When run, kind 0 recreates the target as a MainActivity; any other kind recursively deletes the
 * target as a File.
 */
package app.glue

import com.dorbevan.clearvpn.android.presentation.MainActivity
import io.sentry.util.FileUtils
import java.io.File

class RecreateOrDeleteTask(private val target: Any, private val kind: Int) : Runnable {
    override fun run() {
        when (kind) {
            0 -> (target as MainActivity).recreate()
            else -> FileUtils.deleteRecursively(target as File)
        }
    }
}
