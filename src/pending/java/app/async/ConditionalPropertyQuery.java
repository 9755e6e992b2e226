/*
 * Queries the helper's store for conditional properties that match an app id, origin and key when
 * called. The helper must pass verifyReady and the store must pass checkInitialized before the
 * query runs, and whatever the store returns becomes the call's result.
 */
package app.async;

import java.util.concurrent.Callable;

public final class ConditionalPropertyQuery implements Callable {
    public final String appId;
    public final String origin;
    public final String key;
    public final AppMeasurementService service;

    public ConditionalPropertyQuery(AppMeasurementService service, String appId, String origin, String key) {
        this.appId = appId;
        this.origin = origin;
        this.key = key;
        this.service = service;
    }

    @Override
    public final Object call() {
        service.helper.verifyReady();
        BenefitEntity benefit = this.service.helper.store;
        ProcessHelper.checkInitialized(benefit);
        return benefit.queryConditionalProperties(this.appId, this.origin, this.key);
    }
}
