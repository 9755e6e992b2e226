/*
 * Holds one ResultLiveData, supplied at construction and exposed as nodeSelectPipe.
 */
package app.connection

import app.core.ResultLiveData

class NodeSelectHolder2(
    val nodeSelectPipe: ResultLiveData
)
