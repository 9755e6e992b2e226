/*
 * TaskBase subclass that adds no members and overrides nothing.
 */
package analytics;

public final class NoOpTask extends TaskBase {
}
