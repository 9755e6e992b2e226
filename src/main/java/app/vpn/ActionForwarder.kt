/*
 * Wraps a callback as a one-argument function object that forwards each OptimalLocationResult to
 * it unchanged.
 */
package app.vpn

import app.model.OptimalLocationResult
import kotlin.jvm.internal.Lambda

internal class ActionForwarder(private val action: (OptimalLocationResult) -> Unit) : Lambda<Unit>(1),
    (OptimalLocationResult) -> Unit {
    override operator fun invoke(p1: OptimalLocationResult) { action(p1) }
}
