/*
 * Rebuilds the triple, keeping n and o, and converts p, cast to ConnectionState, with toStatus().
 */
package app.connection

import app.api.model.ConnectionState
import app.api.model.toStatus

    object ResultMapper : (xm.Triple<*, *, *>) -> xm.Triple<*, *, *> {
        override fun invoke(p: xm.Triple<*, *, *>) = xm.Triple(p.n, p.o, (p.p as ConnectionState).toStatus())
    }
