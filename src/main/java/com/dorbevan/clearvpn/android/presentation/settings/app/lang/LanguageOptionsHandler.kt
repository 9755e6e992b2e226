/*
 * Writes loaded language options into the presenter's state, marking as selected only options
 * whose tag matches the chosen one.
 */
package com.dorbevan.clearvpn.android.presentation.settings.app.lang

import app.model.LanguageOption

class LanguageOptionsHandler(
    val presenter: ChangeLanguagePresenter
) : (List<LanguageOption>) -> Unit {

    override fun invoke(options: List<LanguageOption>) {
        // Does nothing until onEnter has set a state.
        val currentState = presenter.state.value ?: return

        // options must be non-empty, since index 0 throws otherwise.
        val defaultTag = options[0].langTag
        // A kept selection wins; an empty one takes the first flagged option, else the first: [en,
        // de flagged] gives de.
        val resolvedSelection = currentState.selection.ifEmpty {
            options.firstOrNull { it.selected }?.langTag ?: defaultTag
        }

        val optionExistsForSelection = options.any { it.langTag == resolvedSelection }

        if (optionExistsForSelection) {
            presenter.state.value = ChangeLanguagePresenter.LanguageState(
                options = options.map { it.withSelected(it.langTag == resolvedSelection) },
                selection = resolvedSelection
            )
        } else {
            presenter.state.value = ChangeLanguagePresenter.LanguageState(
                options = options.map { it.withSelected(it.langTag == defaultTag) },
                selection = defaultTag
            )
        }
    }
}
