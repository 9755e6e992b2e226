/*
 * Holds static helpers that Java code can call: a Koin lookup by class, a one-entry class map, and
 * a text label for numeric states.
 */
package app.task

object AppUtils {

    @JvmStatic
    fun executeRequest(
        scope: org.koin.core.scope.Scope,
        scopeName: String?,
        parameters: org.koin.core.parameter.ParametersHolder,
        parametersName: String?,
        clazz: Class<*>?,
        qualifier: org.koin.core.qualifier.Qualifier?,
        default: org.koin.core.parameter.ParametersDefinition?
    ): Any? {
        // A null clazz fails the cast and throws before the scope is queried.
        return scope.get<Any?>((clazz as Class<*>).kotlin, qualifier, default)
    }

    @JvmStatic
    fun createClassMap(clazz: Class<*>?, value: Any?): HashMap<Class<*>?, Any?> {
        val map: HashMap<Class<*>?, Any?> = HashMap()
        // A null clazz is a valid key because HashMap accepts null keys.
        map[clazz] = value
        return map
    }

    @JvmStatic
    fun stateName(i: Int): String {
        // Values outside 1 to 4, including 0, return the text "null", not a null reference.
        return when (i) {
            1 -> "IDLE"
            2 -> "QUEUING"
            3 -> "QUEUED"
            4 -> "RUNNING"
            else -> "null"
        }
    }
}
