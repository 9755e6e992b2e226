/*
 * Holds a possibly null item, defaulting to null, in a non-null wrapper, so absence can pass
 * through RxJava 2 streams that reject null.
 */
package app.vpn

data class Optional<T>(
    val item: T? = null,
)
