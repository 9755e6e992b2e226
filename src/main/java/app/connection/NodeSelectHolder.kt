package app.connection

import app.common.ViewEvent
import app.core.ResultLiveData
import app.model.ScIdWithClusterModel

/**
 * Holds the node select pipe so it can be passed around as one value.
 */
class NodeSelectHolder(val nodeSelectPipe: ResultLiveData) {
    /** Hands the picked node to the screens observing the pipe, once. */
    operator fun invoke(node: ScIdWithClusterModel) = nodeSelectPipe.liveData.postValue(ViewEvent(node))
}
