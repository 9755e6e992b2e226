/*
 * Builds and enqueues one-time WorkManager requests. Each request needs a connected network and
 * carries its name under key_work, plus whatever the configure block writes. A new request
 * replaces any earlier work of the same name.
 */
package app.work

import android.content.Context
import androidx.work.BackoffPolicy
import androidx.work.Constraints
import androidx.work.Data
import androidx.work.ExistingWorkPolicy
import androidx.work.ListenableWorker
import androidx.work.NetworkType
import androidx.work.OneTimeWorkRequest
import androidx.work.Operation
import androidx.work.WorkManager
import androidx.work.impl.WorkManagerImpl
import java.util.Collections
import java.util.concurrent.TimeUnit

class WorkScheduler(
    private val context: Context
) {

    /**
     * The WorkManager instance is looked up on first use, not when the WorkScheduler is created.
     */
    val workManager: WorkManager by lazy { WorkManagerImpl.getInstance(context) }

    fun enqueueWork(
        workName: String,
        workerClass: Class<out ListenableWorker>,
        delay: Long = 0L,
        configure: Data.Builder.() -> Unit = EmptyInputSetter,
    ): Operation {
        val constraints = with(Constraints.Builder()) {
            setRequiredNetworkType(NetworkType.CONNECTED)
            build()
        }
        val inputData = with(Data.Builder()) {
            putString("key_work", workName)
            // configure runs after key_work is written, so a block that writes key_work overrides
            // the name.
            configure(this)
            build()
        }
        val request = OneTimeWorkRequest.Builder(workerClass)
            .setInputData(inputData)
            .addTag(workName)
            .setConstraints(constraints)
            .setBackoffCriteria(BackoffPolicy.LINEAR, 10000L, TimeUnit.MILLISECONDS)
            .setInitialDelay(delay, TimeUnit.MILLISECONDS)
            .build()
        // REPLACE cancels any pending or running work under this name before queuing the new
        // request, so only the latest call for a name stays active.
        return workManager.beginUniqueWork(workName, ExistingWorkPolicy.REPLACE, Collections.singletonList(request)).enqueue()
    }
}
