/*
 * Contract for a resettable task that reports whether it is ready or closed.
 */
package analytics;

public interface TaskHandle {
  void reset();

  boolean isReady();

  boolean isClosed();
}
