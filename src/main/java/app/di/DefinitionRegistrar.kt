/*
 * Splits a single registration into two calls: registerSingle uses only the definition's qualifier
 * and lambda, indexes them as a non-eager singleton and returns the InstanceFactory.
 * prepareForCreationAtStart adds that factory to the module's eager list, so a caller that wants
 * creation at start must pass it the factory returned by registerSingle.
 */
package app.di

import org.koin.core.definition.BeanDefinition
import org.koin.core.instance.InstanceFactory
import org.koin.core.instance.SingleInstanceFactory
import org.koin.core.module.Module
import org.koin.core.qualifier.Qualifier
import org.koin.core.qualifier.named

/**
 * The two steps of Koin's `single` that the modules spell out with their own BeanDefinition.
 */
internal object DefinitionRegistrar {
    /**
     * The qualifier of the root scope, where module-level definitions live.
     */
    val rootScopeQualifier: Qualifier = named("_root_")

    /**
     * Indexes a singleton definition in the module under its type and qualifier; the result is
     * the factory that serves the one instance.
     */
    inline fun <reified T> registerSingle(definition: BeanDefinition<T>, module: Module): InstanceFactory<T> =
        module.single(definition.qualifier, false, definition.definition).second
}

/**
 * Has Koin build the singleton as soon as it starts instead of on first lookup.
 */
internal fun Module.prepareForCreationAtStart(factory: InstanceFactory<*>) {
    // The cast throws ClassCastException unless the factory is a SingleInstanceFactory, so only
    // factories from single registrations may be passed.
    eagerInstances.add(factory as SingleInstanceFactory<*>)
}
