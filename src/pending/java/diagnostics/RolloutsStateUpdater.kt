/*
 * Converts each incoming rollout assignment into a metadata RolloutAssignment and applies the list
 * to the rollouts state in UserMetadata. When that update reports true, it queues a RolloutsTask
 * on the background worker with the state's current assignments. A debug message is logged after
 * every call, whether or not anything changed.
 */
package diagnostics

import android.util.Log
import metadata.RolloutAssignment
import metadata.RolloutsTask
import metadata.UserMetadata
import rollouts.RolloutsState
import rollouts.RolloutsStateListener

class RolloutsStateUpdater(private val userMetadata: UserMetadata) : RolloutsStateListener {
    override fun onRolloutsStateChanged(rolloutsState: RolloutsState) {
        // Copies all five fields (rolloutId, parameterKey, parameterValue, variantId,
        // templateVersion) into the metadata type.
        val delegateRolloutList = rolloutsState.rolloutAssignments.map { delegateAssignment ->
            RolloutAssignment.create(
                delegateAssignment.rolloutId,
                delegateAssignment.parameterKey,
                delegateAssignment.parameterValue,
                delegateAssignment.variantId,
                delegateAssignment.templateVersion
            )
        }

        // Locking on the state object keeps the update and the snapshot taken for persistence
        // together, so no other thread that locks the same object can change it in between.
        synchronized(userMetadata.rolloutsState) {
            if (userMetadata.rolloutsState.updateRolloutAssignments(delegateRolloutList)) {
                val rolloutsStateToPersist: List<RolloutAssignment> = userMetadata.rolloutsState.rolloutAssignments
                // The write runs on the background worker with the list read inside the lock.
                userMetadata.backgroundWorker.execute(RolloutsTask(userMetadata, rolloutsStateToPersist))
            }
        }

        if (Log.isLoggable("FirebaseCrashlytics", Log.DEBUG)) {
            Log.d("FirebaseCrashlytics", "Updated Crashlytics Rollout State", null)
        }
    }
}
