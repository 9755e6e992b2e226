/*
 * Starts a speed test on the IO dispatcher by giving runTestSession two callbacks. On success, the
 * runs chosen by testType are submitted to the client's executor and their futures stored. On
 * error, onFinished gets a null result and the executor is shut down. Both paths release
 * client.lock, while the lock parameter is passed on to the runs.
 */
package speedtest

import java.util.concurrent.Semaphore
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext
import speedtest.result.ServerUrls as TestTarget
import speedtest.SpeedTestRunner as NDTTest

internal suspend fun startTest(
    client: NDTTest,
    testType: NDTTest.TestType,
    lock: Semaphore
) {
    val onSuccess: (TestTarget) -> Unit = { result ->
        // Branches follow the declaration order of TestType.
        when (testType.ordinal) {
            // Ordinal 0 queues only the secondary test.
            0 -> {
                client.secondaryFuture = client.executor?.submit { client.runSecondaryTest(result, lock) }
            }

            // Ordinal 1 queues only the primary test.
            1 -> {
                client.primaryFuture = client.executor?.submit { client.runPrimaryTest(result, lock) }
            }

            // Ordinal 2 queues both, primary first; a null executor skips submission and leaves
            // the futures null.
            2 -> {
                client.primaryFuture = client.executor?.submit { client.runPrimaryTest(result, lock) }
                client.secondaryFuture = client.executor?.submit { client.runSecondaryTest(result, lock) }
            }
        }
        client.lock.release()
    }
    val onError: (Throwable) -> Unit = { e ->
        client.callbacks.onFinished(null, e, testType)
        client.executor?.shutdown()
        client.lock.release()
    }
    withContext(Dispatchers.IO) {
        runTestSession(client, onError, onSuccess)
    }
}
