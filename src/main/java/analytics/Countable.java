/*
 * Contract for objects that report a single integer count value.
 */
package analytics;

public interface Countable {

    int getCount();
}
