package lifecycle.extras

/**
 * Holds additional values that are passed when a [ViewModel] is created.
 */
abstract class CreationExtras {
    /**
     * Backing store shared by subclasses; MutableCreationExtras copies another instance's entries
     * from it at construction.
     */
    internal val map = mutableMapOf<Key<*>, Any?>()

    /**
     * A key for the element of MutableCreationExtras. Keys are used to retrieve elements
     * in a CreationExtras.
     *
     * @param T Type of an element associated with the key.
     */
    interface Key<T>

    /**
     * Returns an element associated with the given key or `null`.
     */
    abstract operator fun <T> get(key: Key<T>): T?

    /**
     * Extras without any elements.
     */
    object Empty : CreationExtras() {
        // Always returns null, so lookups on the empty extras never fail.
        override fun <T> get(key: Key<T>): T? = null
    }
}
