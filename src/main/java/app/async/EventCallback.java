/*
 * Receives one event by origin, name, parameter bundle and timestamp.
 */
package app.async;

import android.os.Bundle;

public interface EventCallback {
    void onEvent(String origin, String name, Bundle params, long timestamp);
}
