/*
 * Pairs a work request's id with the simplified status that WorkStateMapper produces.
 */
package app.work

import java.util.UUID

data class WorkState(
    val workId: UUID,
    val status: WorkStatus
)
