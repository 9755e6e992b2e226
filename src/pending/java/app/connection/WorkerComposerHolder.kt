package app.connection

import app.work.WorkScheduler

/**
 * Holds the work scheduler as a constructor-supplied dependency.
 */
class WorkerComposerHolder(
    val workerComposer: WorkScheduler
)
