package com.dorbevan.clearvpn.android.presentation.settings.app.lang

import app.core.EventRelay
import android.os.Handler
import androidx.recyclerview.widget.o_2
import base.BaseViewModel
import callbacks.LambdaConsumer
import callbacks.PresenterCallback
import app.vpn.FunctionConsumer3
import app.usecase.DisposableUtils
import schedulers.MainScheduler
import app.model.LanguageOption
import androidx.navigation.NavArgs
import observers.ResultObserver
import io.reactivex.subjects.PublishSubject as ActionRelay
import schedulers.IoScheduler
import app.connection.LocalizedProfileUseCase
import app.connection.ProfileShortcutHolder

/**
 * Presenter for the language settings screen. Locales are loaded through a trigger that is
 * delayed, and all resulting state is written on the main scheduler.
 */
class ChangeLanguagePresenter(
    val getSupportedAppLocalesUseCase: LocalizedProfileUseCase,
    val setAppLocaleUseCase: ProfileShortcutHolder,
    val analyticsPipe: EventRelay
) : BaseViewModel<ChangeLanguageFragment.Event, ChangeLanguagePresenter.LanguageState, NavArgs>() {

    data class LanguageState(
        val options: List<LanguageOption> = emptyList(),
        val selection: String = ""
    )

    val timeoutTrigger: ActionRelay<Unit> = o_2.d("create(...)")
    var isLoading = false
    val selectionSubject: ActionRelay<String> = o_2.d("create(...)")
    val handler = Handler()

    override fun onBind(navArgs: NavArgs?) {
        // Start from an empty option list so the handler finds a non-null state and an empty
        // selection on the first load.
        state.value = LanguageState(emptyList())

        val selectionObserver = ResultObserver(FunctionConsumer3(PresenterCallback(this), 1))
        // Selections are throttled, so rapid repeated taps collapse into fewer calls; the
        // callbacks run on the main thread.
        selectionSubject
            .throttled()
            .subscribeOn(IoScheduler.scheduler)
            .observeOn(MainScheduler.get())
            .subscribe(selectionObserver)

        DisposableUtils.addTo(disposables, selectionObserver)

        // Reload the supported locales 4000 ms after each trigger
        val timeoutObserver = ResultObserver(LambdaConsumer { _: Unit ->
            DisposableUtils.addTo(
                disposables,
                getSupportedAppLocalesUseCase.execute(LanguageOptionsHandler(this))
            )
        })
        // Each emission on the trigger schedules its own reload, so two triggers 1000 ms apart
        // cause two loads.
        timeoutTrigger
            .delay(4000L, MainScheduler.get())
            .subscribe(timeoutObserver)

        DisposableUtils.addTo(disposables, timeoutObserver)
    }

    override fun onCleared() {
        // Drop any pending handler callbacks before teardown, so none run after the presenter is
        // cleared.
        handler.removeCallbacksAndMessages(null)
        super.onCleared()
    }
}
