/*
 * Declares a single query that answers whether something is enabled.
 */
package analytics;

public interface BooleanFlag {
  boolean isEnabled();
}
