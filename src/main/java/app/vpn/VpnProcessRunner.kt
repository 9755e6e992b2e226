/*
 * Starts a named process through ProcessHelper, waits for it to exit, and restarts it once when
 * the exit code is non-zero and the helper allows restarts.
 */
package app.vpn

class VpnProcessRunner(
    private val processName: String?,
    private val executablePaths: Array<String>,
) : Runnable {
    override fun run() {
        // The !! throws if the name is null.
        val helper = ProcessHelper(processName!!, executablePaths)

        try {
            helper.start()
        } catch (_: Exception) {
        } finally {
            // Runs in finally, so the wait happens even if start threw; with no process the exit
            // code stays 0 and nothing restarts.
            waitAndRestart(helper)
        }
    }

    private fun waitAndRestart(helper: ProcessHelper) {
        var exitCode = 0
        try {
            val process = helper.getProcess()
            if (process != null) {
                exitCode = process.waitFor()
            }
        } catch (_: IllegalThreadStateException) {
        } catch (_: InterruptedException) {
        }

        if (exitCode != 0 && helper.getRestartOnFailure()) {
            helper.restart()
        }
    }
}
