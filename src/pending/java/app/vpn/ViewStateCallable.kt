/*
 * Defers repository.observeServerList() until call and returns the stream itself.
 */
package app.vpn

import java.util.concurrent.Callable

class ViewStateCallable(
    private val repository: ProfileRepositoryImpl,
) : Callable<Any?> {

    override fun call(): Any = repository.observeServerList()

}
