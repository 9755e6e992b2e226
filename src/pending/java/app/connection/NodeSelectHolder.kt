package app.connection

import app.core.ResultLiveData

/**
 * Holds the node select pipe so it can be passed around as one value.
 */
class NodeSelectHolder(val nodeSelectPipe: ResultLiveData)
