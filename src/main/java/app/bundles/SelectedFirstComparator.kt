package app.bundles

import app.bundles.ProtocolDataEntity as DisconnectEvent

/**
 * Orders elements matching the selected id after all others, since false sorts before true;
 * elements must be DisconnectEvent or the cast throws.
 */
class SelectedFirstComparator<T>(val selected: DisconnectEvent) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int = compareValues((o1 as DisconnectEvent).protocol == selected.protocol, (o2 as DisconnectEvent).protocol == selected.protocol)
}
