/*
 * Holds a screen's state and one-shot commands for its fragment, and disposes its subscriptions
 * when cleared. Commands are wrapped in ViewEvent, so the fragment's consume() runs each one once.
 */
package base

import android.os.Bundle
import android.os.Handler
import android.os.Looper
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.navigation.NavArgs
import app.common.ViewEvent
import io.reactivex.disposables.CompositeDisposable

/**
 * View model of one screen: C is the screen's command type, S its state and A its navigation
 * arguments. Commands reach the screen's BaseFragment.handleCommand once each.
 */
abstract class BaseViewModel<C, S, A : NavArgs> : ViewModel() {

    /** The screen's state, observed by its fragment. */
    val state = MutableLiveData<S>()

    /** Commands for the fragment, each delivered once. */
    val commands = MutableLiveData<ViewEvent<C>>()

    /** Subscriptions that live as long as the view model. */
    val disposables = CompositeDisposable()

    /** Called by the fragment's bindViewModel each time its view is bound, with its arguments. */
    open fun onEnter(args: A?) {}

    /** Posts a command, with its arguments, to the fragment; safe from any thread. */
    fun navigate(command: C, args: Bundle? = null) {
        // Setting a LiveData value must happen on the main thread, so the command is posted to the
        // main looper; this is what lets background threads send commands.
        Handler(Looper.getMainLooper()).post { commands.value = ViewEvent(command, args) }
    }

    override fun onCleared() {
        // Disposing here keeps subscriptions from outliving the view model.
        disposables.dispose()
        super.onCleared()
    }
}
