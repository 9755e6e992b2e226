/*
 * An empty final class with only key and value type parameters.
 */
package analytics;

public final class EntryPair<K, V> {}
