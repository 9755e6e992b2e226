/*
 * Collapses WorkManager's six states into three statuses: blocked, enqueued or running map to
 * PROGRESS, succeeded maps to SUCCESS, and cancelled or failed map to ERROR.
 */
package app.work

import androidx.work.WorkInfo

object WorkStateMapper : Function1<WorkInfo, WorkState> {

    override fun invoke(info: WorkInfo): WorkState {
        // The when lists every state and has no else branch, so a new WorkInfo.State would stop
        // this from compiling instead of falling through.
        return when (info.state) {
            WorkInfo.State.BLOCKED, WorkInfo.State.ENQUEUED, WorkInfo.State.RUNNING -> WorkState(
                workId = info.id,
                status = WorkStatus.PROGRESS
            )
            WorkInfo.State.SUCCEEDED -> WorkState(
                workId = info.id,
                status = WorkStatus.SUCCESS
            )
            WorkInfo.State.CANCELLED, WorkInfo.State.FAILED -> WorkState(
                workId = info.id,
                status = WorkStatus.ERROR
            )
        }
    }
}
