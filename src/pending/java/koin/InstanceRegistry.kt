package koin

import core.KoinContainer
import instance.EagerFactory
import instance.InstanceContext
import `j$`.util.concurrent.ConcurrentHashMap
import level.Level
import java.util.HashSet

class InstanceRegistry(val koin: KoinContainer) {
    val instances = ConcurrentHashMap<String, Any>()
    val eagerDefinitions = HashSet<EagerFactory<*>>()

    fun createEagerInstances() {
        if (eagerDefinitions.isNotEmpty()) {
            if (koin.logger.isAt(Level.DEBUG)) koin.logger.debug("Creating eager instances ...")
            InstanceContext(koin, koin.scopeRegistry.rootScope).apply {
                eagerDefinitions.forEach { factory ->
                    factory.get(this)
                }
            }
        }
        eagerDefinitions.clear()
    }
}
