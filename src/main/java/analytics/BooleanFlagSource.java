/*
 * Declares an isEnabled query; ResetAnalyticsFlag answers it from a configuration flag.
 */
package analytics;

public interface BooleanFlagSource {
  boolean isEnabled();
}
