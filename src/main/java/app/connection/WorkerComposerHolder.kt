package app.connection

import androidx.lifecycle.LiveData
import androidx.lifecycle.MediatorLiveData
import androidx.lifecycle.Observer
import androidx.lifecycle.Transformations
import androidx.work.WorkInfo
import app.work.FirstStateObserver
import app.work.WorkScheduler
import app.work.WorkState
import app.work.WorkStateMapper

/**
 * The name the view models and the Koin graph use for this class.
 */
typealias SubscribePingStateUseCase = WorkerComposerHolder

/**
 * Holds the work scheduler as a constructor-supplied dependency.
 * Observers follow the state of the work enqueued under a key (its tag) until unregistered.
 */
class WorkerComposerHolder(
    val workerComposer: WorkScheduler
) {
    private val observed = HashMap<Observer<in WorkState>, LiveData<WorkState>>()

    fun register(key: String, observer: Observer<in WorkState>) {
        val latest = MediatorLiveData<WorkInfo>()
        val infos = workerComposer.workManager.getWorkInfosByTagLiveData(key)
        latest.addSource(infos) { FirstStateObserver(latest).invoke(it) }
        val states = Transformations.map(latest) { WorkStateMapper(it) }
        observed[observer] = states
        states.observeForever(observer)
    }

    fun unregister(observer: Observer<in WorkState>) {
        observed.remove(observer)?.removeObserver(observer)
    }

    fun subscribe(key: String, observer: Observer<in WorkState>) = register(key, observer)

    fun unsubscribe(observer: Observer<in WorkState>) = unregister(observer)
}
