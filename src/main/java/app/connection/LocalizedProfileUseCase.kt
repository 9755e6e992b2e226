/*
 * Turns the profile service's locales into language options, each with its language tag and
 * capitalized display name, and marks the option that matches the current locale as selected.
 */
package app.connection

import app.model.LanguageOption
import app.model.capitalizedDisplayName
import app.support.getCurrentLocale
import app.usecase.SingleSubscriberBase
import app.vpn.SubscriptionSettings
import io.reactivex.Single

class LocalizedProfileUseCase(private val profileService: SubscriptionSettings) : SingleSubscriberBase<List<LanguageOption>>() {

    override fun createSingle(): Single<List<LanguageOption>> {
        // The current locale is read once, when the Single is built; a locale change after that is
        // not reflected in this Single's mapping.
        val currentLocale = getCurrentLocale()
        val localesStream = profileService.observeLocales().map { list ->
            list.map { locale ->
                val languageOption = LanguageOption(locale.toLanguageTag(), locale.capitalizedDisplayName)
                // Matching uses the full language tag, so en-US does not select en, and every
                // locale that shares the current tag is marked selected.
                if (locale.toLanguageTag() == currentLocale.toLanguageTag()) {
                    languageOption.withSelected(true)
                } else {
                    languageOption
                }
            }
        }
        return localesStream
    }

}
