/*
 * Wraps a bean definition in Koin's singleton factory and records it in a module, so that lookups
 * by the definition's primary type find it.
 */
package app.di

import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.dsl.bind

/**
 * Koin's `single` registration as HttpModule spells it: the definition becomes a singleton factory
 * saved in the module under its type, qualifier and scope.
 */
object SupportListCallback {
    fun <T> createSingle(definition: BeanDefinition<T>, module: Module): SingleInstanceFactory<T> {
        // SingleInstanceFactory creates its instance on the first get and reuses it afterwards.
        val factory = SingleInstanceFactory(definition)
        // Binding the primary type saves the factory under the type, qualifier and scope.
        Pair(module, factory).bind(definition.primaryType)
        // Returned so the caller can keep working with the same factory.
        return factory
    }
}
