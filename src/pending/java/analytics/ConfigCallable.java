/*
 * Callable that, on each call, wraps the stored config's data in a new ConfigWrapper.
 */
package analytics;

import java.util.concurrent.Callable;

public final class ConfigCallable implements Callable {

    public KoinAppQualifiers config;

    public ConfigCallable(KoinAppQualifiers config) {
        this.config = config;
    }

    @Override
    public final Object call() {
        return new ConfigWrapper(this.config.data);
    }
}
