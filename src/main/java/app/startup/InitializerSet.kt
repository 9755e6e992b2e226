package app.startup

/**
 * Wrapper for a set of [Initializer].
 */
class InitializerSet(val initializers: Set<Initializer>)
