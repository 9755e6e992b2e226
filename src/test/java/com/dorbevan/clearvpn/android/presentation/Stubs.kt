/*
 * Gives tests a placeholder of any reified type. Interfaces get a dynamic proxy that answers null
 * to every call. Other classes are created reflectively through allocateInstance, so their fields
 * keep their default values.
 */
package com.dorbevan.clearvpn.android.presentation

import java.lang.reflect.Proxy

/**
 * A dependency a test does not reach: interfaces answer null, classes are made without running
 * their constructors.
 */
@Suppress("UNCHECKED_CAST")
inline fun <reified T : Any> stub(): T {
    val type = T::class.java
    if (type.isInterface) return Proxy.newProxyInstance(type.classLoader, arrayOf(type)) { _, _, _ -> null } as T
    val unsafeField = Class.forName("sun.misc.Unsafe").getDeclaredField("theUnsafe").apply { isAccessible = true }
    val unsafe = unsafeField.get(null)
    return unsafe.javaClass.getMethod("allocateInstance", Class::class.java).invoke(unsafe, type) as T
}
