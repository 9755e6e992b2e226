package speedtest

import speedtest.result.ServerUrls as ServerEntry
import java.util.concurrent.Semaphore

/**
 * Starts the test against the given urls when run.
 */
class SpeedtestRunnable(
    private val runner: SpeedTestRunner,
    private val urls: ServerEntry,
    private val speedtestLock: Semaphore,
) : Runnable {
    /**
     * Throws NullPointerException if the runner's scheduler has not been set before running.
     */
    override fun run() {
        runner.runTest(urls.uploadUrl, runner.scheduler!!, speedtestLock)
    }
}
