/*
 * Maps each ServerInfoSync error to a Flowable. That Flowable either emits one timer tick, which a
 * retryWhen caller treats as the signal to retry, or fails with the same error, which ends the
 * retries. A retry happens only when the network is up and the error carries the UNAVAILABLE
 * status.
 */
package app.vpn

import flowables.TimerFlowable
import java.util.Objects
import java.util.concurrent.TimeUnit
import kotlin.jvm.internal.Lambda as LambdaBase
import io.reactivex.Flowable
import rpc.GrpcCodes
import schedulers.IoScheduler

class RetryOnUnavailable(val owner: ServerInfoSync) :
  LambdaBase<Flowable<Long>>(1), (Throwable) -> Flowable<Long> {

  // Waits three seconds before retrying while the network is up and the server is unavailable.
  override fun invoke(error: Throwable): Flowable<Long> {
    // Both checks must pass; with no network, or with any other status code, the original error is
    // passed on.
    return if (owner.networkProfiler.isAvailable() &&
      ErrorMatcher.hasStatusCode(error, GrpcCodes.StatusCode.UNAVAILABLE)
    ) {
      val unit = TimeUnit.SECONDS
      val scheduler = IoScheduler.scheduler
      Objects.requireNonNull(unit, "unit is null")
      Objects.requireNonNull(scheduler, "scheduler is null")
      // Math.max keeps the delay at zero or more, so 3 stays 3; the timer runs on the IO
      // scheduler.
      TimerFlowable(Math.max(0L, 3L), scheduler)
    } else {
      Flowable.error(error)
    }
  }
}
