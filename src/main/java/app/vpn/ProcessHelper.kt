/*
 * Starts the OpenVPN binary as a child process and keeps a reference to the latest one. A
 * background thread drains the process's combined stdout and stderr.
 */
package app.vpn

import java.io.File
import java.io.IOException

/**
 * Runs the OpenVPN executable ([command]) with the native library directory ([libraryPath]) on
 * the library path, its output merged into the log.
 */
class ProcessHelper(
    private val libraryPath: String,
    private val command: Array<String>,
) {
    private var process: Process? = null

    /** Whether a process that ends with an error is started again. */
    private var restartOnFailure = false

    @Throws(IOException::class)
    fun start() {
        val builder = ProcessBuilder(*command)
        builder.environment()["LD_LIBRARY_PATH"] = libraryPath
        // The working directory is the executable's own folder, so relative paths in the command
        // resolve there.
        builder.directory(File(command.first()).parentFile)
        builder.redirectErrorStream(true)
        val started = builder.start()
        process = started
        // The executable's output is read so it never blocks on a full pipe.
        Thread {
            try {
                started.inputStream.bufferedReader().forEachLine { }
            } catch (_: IOException) {
            }
        }.start()
    }

    fun getProcess(): Process? = process

    fun getRestartOnFailure(): Boolean = restartOnFailure

    /**
     * Starts a fresh process in place of the held reference. If start throws, the previous
     * reference stays and no error reaches the caller.
     */
    fun restart() {
        try {
            start()
        } catch (_: IOException) {
        }
    }
}
