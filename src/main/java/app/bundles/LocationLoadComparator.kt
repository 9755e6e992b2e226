/*
 * Orders elements by their shortcut's activatedAt; every element must be a
 * ShortcutV2WithClustersEntity.
 */
package app.bundles

class LocationLoadComparator<T :  Any> : Comparator<T>{
    override fun compare(o1: T, o2: T): Int {
        return compareValues(
            (o1 as ShortcutV2WithClustersEntity).shortcut.activatedAt,
            (o2 as ShortcutV2WithClustersEntity).shortcut.activatedAt
        )
    }
}
