package app.bundles

/**
 * Orders elements matching the selected id after all others, since false sorts before true;
 * elements must be DisconnectEvent or the cast throws.
 */
class SelectedFirstComparator<T>(val selected: DisconnectEvent) : Comparator<T> {
    override fun compare(o1: T, o2: T): Int = compareValues((o1 as DisconnectEvent).id == selected.id, (o2 as DisconnectEvent).id == selected.id)
}
