/*
 * For each true value from MainViewModel.observeFlag, zips SubscriptionSettings.isProfileSet with
 * observeProgress and emits SetAndCountTwoPredicate's verdict. False values are dropped, so
 * nothing is emitted for them, and flatMapSingle merges the zip results as each completes.
 */
package app.connection

import app.usecase.NoParamUseCase
import app.vpn.MainViewModel
import app.vpn.SubscriptionSettings
import io.reactivex.Flowable
import io.reactivex.Single

class ProfileShortcutFlow(
    private val profileService: SubscriptionSettings,
    private val shortcutService: MainViewModel,
) : NoParamUseCase<Boolean>() {
    override fun createSingle(): Flowable<Boolean> {
        return shortcutService.observeFlag()
            .filter(BooleanPassThrough::invoke)
            .flatMapSingle(ProfileZipMapper()::invoke)
    }

    private object BooleanPassThrough : (Boolean) -> Boolean by { it }

    private inner class ProfileZipMapper : (Boolean) -> Single<Boolean> {
        /**
         * Past the filter the argument is always true, so it is not read.
         */
        override fun invoke(it: Boolean): Single<Boolean> {
            val profileCount = profileService.isProfileSet()
            val shortcutEnabled = shortcutService.observeProgress()
            return Single.zip(
                profileCount,
                shortcutEnabled,
                SetAndCountTwoPredicate::invoke,
            )
        }
    }
}
