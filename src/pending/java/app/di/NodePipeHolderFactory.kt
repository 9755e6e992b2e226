package app.di

import app.connection.NodePipeHolder
import app.core.ErrorLiveData

/**
 * Factory for NodePipeHolder, built from the shared ErrorLiveData resolved without a qualifier.
 */
internal object NodePipeHolderFactory : Function2<lr.a_2, ir.a_2, NodePipeHolder> {
    override fun invoke(_this: lr.a_2, it: ir.a_2): NodePipeHolder = NodePipeHolder(
        _this.a(ErrorLiveData::class, null, null)
    )
}
