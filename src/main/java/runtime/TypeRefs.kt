/*
 * Converts Java Class objects to Kotlin KClass.
 */
package runtime

import kotlin.reflect.KClass

/**
 * The Kotlin class of a Java class, as the compiler's `X::class` gives it.
 */
object TypeRefs {
    /**
     * Same result as clazz.kotlin.
     */
    fun <T : Any> typeOf(clazz: Class<T>): KClass<T> = clazz.kotlin
}
