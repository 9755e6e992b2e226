package koin

import core.KoinContainer
import `j$`.util.concurrent.ConcurrentHashMap
import qualifier.Qualifier
import qualifier.QualifierName
import org.koin.core.scope.Scope as DefinitionScope
import java.util.HashSet

class KoinScopeRegistry(val koin: KoinContainer) {

    val scopeDefinitions = HashSet<Qualifier>()
    val scopesById = ConcurrentHashMap<String, DefinitionScope>()
    val rootScope: DefinitionScope

    init {
        rootScope = DefinitionScope(rootQualifier, koin)
        scopeDefinitions.add(rootScope.scopeQualifier)
        scopesById[rootScope.id] = rootScope
    }

    companion object RootHolder {
        val rootQualifier = QualifierName("_root_")
    }
}
