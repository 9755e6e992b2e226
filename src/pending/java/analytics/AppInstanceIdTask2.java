/*
 * Background task that asks the owning Subscription's MeasurementService for the cached app
 * instance id and hands it the receiver; finish passes that receiver a null Bundle.
 */
package analytics;

import java.util.Objects;

public final class AppInstanceIdTask2 extends Subscription.BackgroundTask {
  public final BundleResultReceiver callback;
  
  public final Subscription owner;
  
  public AppInstanceIdTask2(Subscription paramSubscription, BundleResultReceiver paramReceiver) {
    // Qualified super call, needed because BackgroundTask is an inner class of Subscription.
    paramSubscription.super(true);
    this.callback = paramReceiver;
    this.owner = paramSubscription;
  }
  
  @Override
  public final void execute() {
    Subscription subscription = this.owner;
    MeasurementService service = subscription.service;
    Objects.requireNonNull(service, "null reference");
    BundleResultReceiver receiver = this.callback;
    service.getCachedAppInstanceId(receiver);
  }
  
  @Override
  public final void finish() {
    this.callback.handleBundle(null);
  }
}
