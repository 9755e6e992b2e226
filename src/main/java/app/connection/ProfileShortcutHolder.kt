package app.connection

import app.usecase.ParamSubscriber
import app.vpn.MainViewModel
import app.vpn.SubscriptionSettings
import io.reactivex.Completable

/**
 * Holds both services as constructor properties; run with a language tag, it sets the app locale
 * (the language sheet's setAppLocaleUseCase).
 */
class ProfileShortcutHolder(private val profileService: SubscriptionSettings, private val shortcutService: MainViewModel) : ParamSubscriber<String>() {
    override fun createObservable(params: String): Completable = Completable.fromAction { profileService.selectLocale(params) }
}
