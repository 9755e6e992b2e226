/*
 * Koin definition object for AppRatePrompt, which profileModule registers as a single bound to
 * AppRateController.
 */
package app.di

import app.onboarding.AppRatePrompt
import org.koin.core.parameter.ParametersHolder
import org.koin.core.scope.Scope

/**
 * Wraps one scope dependency into AppRatePrompt; the passed parameters are ignored.
 */
object AppRatePromptDefinition : Function2<Scope, ParametersHolder, AppRatePrompt> {
    /**
     * The dependency's type is inferred from the constructor parameter it fills.
     */
    override fun invoke(
        scope: Scope,
        params: ParametersHolder
    ): AppRatePrompt = AppRatePrompt(
        scope.get()
    )

}
