package com.dorbevan.clearvpn.android.presentation.settings.app.lang

import app.usecase.DisposableUtils
import app.usecase.execute

/**
 * A chosen language tag: marked as the selection, then set as the app locale; the sheet closes
 * once the locale is set.
 */
class PresenterCallback(private val presenter: ChangeLanguagePresenter) : (Any?) -> Unit {
    override fun invoke(tag: Any?) {
        val langTag = tag as String
        presenter.state.value?.let { current ->
            presenter.state.value = current.copy(options = current.options.map { it.withSelected(it.langTag == langTag) }, selection = langTag)
        }
        DisposableUtils.addTo(presenter.disposables, presenter.setAppLocaleUseCase.execute(langTag, {
            presenter.navigate(ChangeLanguageFragment.ChangeLanguageCommand.CLOSE)
        }))
    }
}
