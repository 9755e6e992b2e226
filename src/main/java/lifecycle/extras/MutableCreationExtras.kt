package lifecycle.extras

/**
 * A [MutableCreationExtras] represents mutable [CreationExtras] required to create [ViewModel].
 *
 * @param initialExtras Initial extras used to prepopulate this object. Default is [CreationExtras.Empty].
 */
class MutableCreationExtras(initialExtras: CreationExtras = CreationExtras.Empty) : CreationExtras() {
    init {
        // Entries are copied into this instance's own map, so later sets here do not change
        // initialExtras' map.
        map.putAll(initialExtras.map)
    }

    /**
     * The cast is unchecked; it holds because set only stores values typed by the same key.
     */
    @Suppress("UNCHECKED_CAST")
    override fun <T> get(key: Key<T>): T? {
        return map[key] as T?
    }

    /**
     * Setting an existing key overwrites its value; null values are stored as given.
     */
    fun <T> set(key: Key<T>, t: T) {
        map[key] = t
    }
}
