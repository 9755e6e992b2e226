/*
 * Contract for objects that report an enabled flag and expose ConfigData.
 */
package analytics;

public interface ConfigHolder {

    boolean isEnabled();

    ConfigData getConfig();
}
