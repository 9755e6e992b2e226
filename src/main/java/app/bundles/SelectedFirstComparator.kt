package app.bundles

import app.bundles.ProtocolDataEntity as DisconnectEvent

/**
 * Orders elements matching the selected protocol before all others; elements must be
 * DisconnectEvent or the cast throws.
 */
class SelectedFirstComparator<T>(val selected: DisconnectEvent) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int = compareValues((o2 as DisconnectEvent).protocol == selected.protocol, (o1 as DisconnectEvent).protocol == selected.protocol)
}
