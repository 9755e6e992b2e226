/*
 * Holds one ErrorLiveData, supplied at construction and exposed as nodeSelectPipe.
 */
package app.connection

import app.core.ErrorLiveData

class NodePipeHolder(
    val nodeSelectPipe: ErrorLiveData
)
