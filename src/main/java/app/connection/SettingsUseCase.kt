/*
 * Runs the profile service's disconnect call as a completable use case that takes no parameters.
 */
package app.connection

import app.usecase.CompletableSubscriberBase
import app.vpn.SubscriptionSettings
import io.reactivex.Completable

internal class SettingsUseCase(
  private val profileService: SubscriptionSettings,
) : CompletableSubscriberBase() {

  override fun createCompletable(): Completable = profileService.disconnect()
}
