/*
 * Keeps the language sheet's options and selected tag, which LanguageOptionsHandler fills when the
 * supported locales load. onEnter resets the state and wires both streams: taps from
 * languageSelected pass a throttle on their way to PresenterCallback, and each timeoutTrigger
 * emission starts one delayed load. Every subscription joins disposables.
 */
package com.dorbevan.clearvpn.android.presentation.settings.app.lang

import app.core.EventRelay
import android.os.Handler
import android.os.Looper
import base.BaseViewModel
import app.vpn.FunctionConsumer3
import app.usecase.DisposableUtils
import schedulers.MainScheduler
import app.model.LanguageOption
import androidx.navigation.NavArgs
import java.util.concurrent.TimeUnit
import io.reactivex.subjects.PublishSubject
import schedulers.IoScheduler
import app.connection.LocalizedProfileUseCase
import app.connection.ProfileShortcutHolder
import app.usecase.execute

class ChangeLanguagePresenter(
    val getSupportedAppLocalesUseCase: LocalizedProfileUseCase,
    val setAppLocaleUseCase: ProfileShortcutHolder,
    val analyticsPipe: EventRelay
) : BaseViewModel<ChangeLanguageFragment.ChangeLanguageCommand, ChangeLanguagePresenter.LanguageState, NavArgs>() {

    data class LanguageState(
        val options: List<LanguageOption> = emptyList(),
        val selection: String = ""
    )

    /**
     * A PublishSubject keeps no history, so emissions made before onEnter subscribes are lost.
     */
    val timeoutTrigger: PublishSubject<Unit> = PublishSubject.create()
    var isLoading = false
    /**
     * Fed only by languageSelected and throttled in onEnter.
     */
    val selectionSubject: PublishSubject<String> = PublishSubject.create()
    val handler = Handler(Looper.getMainLooper())

    /** Whether the sheet was resumed before; kept here so it survives the sheet's recreation. */
    var wasResumed = false

    /** A tapped row's language tag (the row keeps it as its tag). */
    fun languageSelected(tag: Any?) = selectionSubject.onNext(tag as String)

    override fun onEnter(navArgs: NavArgs?) {
        // A non-null state lets LanguageOptionsHandler proceed, and the empty selection makes it
        // pick one from the loaded options.
        state.value = LanguageState(emptyList())

        // throttleFirst passes a tap and drops others for the next 500 ms: taps at 0, 200 and 600
        // ms deliver only 0 and 600.
        val selectionObserver = selectionSubject
            .throttleFirst(500L, TimeUnit.MILLISECONDS)
            .subscribeOn(IoScheduler.scheduler)
            .observeOn(MainScheduler.get())
            .subscribe(FunctionConsumer3(PresenterCallback(this), 1))

        DisposableUtils.addTo(disposables, selectionObserver)

        // Reload the supported locales 4000 ms after each trigger
        val timeoutObserver = { _: Unit ->
            DisposableUtils.addTo(
                disposables,
                getSupportedAppLocalesUseCase.execute(LanguageOptionsHandler(this))
            )
        }
        // Delaying on the main scheduler makes the use case call run there, and each load's own
        // disposable is added too.
        DisposableUtils.addTo(disposables, timeoutTrigger
            .delay(4000L, TimeUnit.MILLISECONDS, MainScheduler.get())
            .subscribe(timeoutObserver))
    }

    override fun onCleared() {
        // A null token removes every pending callback and message on this handler.
        handler.removeCallbacksAndMessages(null)
        super.onCleared()
    }
}
