/*
 * Background task that, when run, tells the owning host's client to end exposure of one ad unit.
 */
package analytics;

import java.util.Objects;

//Background task to notify end of ad unit exposure
public final class EndAdUnitExposureTask extends AdHost.BackgroundTask {
  public final String adUnitId;
  public final AdHost owner;

  public EndAdUnitExposureTask(AdHost owner, String adUnitId) {
    // Qualified superclass call that binds the inner task to this owner; owner must be non-null.
    owner.super(true);
    this.adUnitId = adUnitId;
    this.owner = owner;
  }

  @Override
  public void run() {
    // The client is read only when the task runs; if it is still null then, NullPointerException
    // with "null reference" is thrown.
    Objects.requireNonNull(owner.client, "null reference").endAdUnitExposure(adUnitId, this.enabled);
  }
}
