/*
 * Publishes the first WorkInfo of each non-empty list into the LiveData. An empty list leaves the
 * last value in place.
 */
package app.work

import androidx.lifecycle.MutableLiveData
import androidx.work.WorkInfo

class FirstStateObserver(
    private val state: MutableLiveData<WorkInfo>
) : Function1<List<WorkInfo?>, Unit> {

    override fun invoke(list: List<WorkInfo?>) {
        if (list.isNotEmpty()) state.value = list.first()
    }
}
