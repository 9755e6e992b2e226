/*
 * Keeps the split-tunnel settings screen in one immutable State that every stream and action
 * replaces with a copy. onEnter must run first: it resets State and subscribes to installed apps
 * (through a throttled refresh signal), the split-tunnel flag, the disallowed app list, the
 * current shortcut and a debounced search query. The other methods do nothing useful while state
 * is null. Saving the flag or the app list ends in connectCurrentShortcut, which posts the current
 * shortcut's summary on the main-thread handler.
 */
package com.dorbevan.clearvpn.android.presentation.settings.splittunnel

import android.os.Handler
import android.os.Looper
import base.BaseViewModel
import com.jakewharton.rxrelay2.PublishRelay
import app.connection.ConnectionStatusFlow
import app.connection.ProfileListUseCase
import app.connection.ShortcutEnabledFlow
import app.connection.ShortcutIdsUseCase
import app.connection.ShortcutListUseCase
import app.connection.ShortcutParamsUpdater
import app.connection.ShortcutToggleAction
import app.connection.postDelayedApply
import app.core.EventRelay
import io.reactivex.android.schedulers.AndroidSchedulers
import io.reactivex.schedulers.Schedulers
import app.model.InstalledAppModel
import app.model.VpnState
import app.model.toSummary
import androidx.navigation.NavArgs
import app.usecase.execute
import app.usecase.plusAssign
import java.util.concurrent.TimeUnit

class SplitTunnelViewModel(
    private val subscribeSplitTunnellingUseCase: ShortcutEnabledFlow,
    private val toggleSplitTunnellingUseCase: ShortcutToggleAction,
    private val getInstalledAppsUseCase: ProfileListUseCase,
    private val getSplitTunnelledAppsUseCase: ShortcutIdsUseCase,
    private val setSplitTunnelledAppsUseCase: ShortcutListUseCase,
    private val subscribeCurrentShortcutUseCase: ConnectionStatusFlow,
    private val connectShortcutUseCase: ShortcutParamsUpdater,
    private val analyticsPipe: EventRelay,
) : BaseViewModel<SplitTunnelFragment.Event, SplitTunnelViewModel.State, NavArgs>() {

    /**
     * Emits only through refreshApps; throttleFirst lets the first signal in each 4-second window
     * through and drops the rest.
     */
    private val refreshSignal = PublishRelay.create<Unit>()
    private val searchQuerySubject = PublishRelay.create<String>()
    private var searchInProgress: Boolean = false
    private var inputActive: Boolean = false

    private val mainHandler = Handler(Looper.getMainLooper())

    override fun onEnter(args: NavArgs?) {
        state.value = State()
        disposables += refreshSignal
            .throttleFirst(4, TimeUnit.SECONDS, AndroidSchedulers.mainThread())
            .subscribe {
                state.value?.run {
                    // The loading flag is raised only when no apps are shown yet, so a later
                    // refresh keeps the old list on screen until the new one replaces it.
                    if (apps.isEmpty()) {
                        state.value = state.value?.copy(appsLoading = true)
                    }
                }
                disposables += getInstalledAppsUseCase.execute({
                    state.value = state.value?.copy(apps = it, appsLoading = false)
                })
            }
        disposables += subscribeSplitTunnellingUseCase.execute {
            state.value?.run {
                // oldSplitEnabled receives the flag as it was before this emission, so both the
                // previous and the new value are in State.
                state.value =
                    state.value?.copy(
                        splitEnabled = it,
                        oldSplitEnabled = splitEnabled
                    )
            }
        }
        disposables += getSplitTunnelledAppsUseCase.execute {
            state.value?.run {
                state.value = state.value?.copy(disallowedApps = it)
            }

        }
        disposables += subscribeCurrentShortcutUseCase.execute {
            state.value?.run {
                val prevShortcut = shortcut
                // While the shortcut stays active, the new one keeps the previous one's state
                if (prevShortcut is VpnState.Active && it is VpnState.Active) {
                    val newShortcut = it.copy(oldState = prevShortcut.state)
                    state.value = state.value?.copy(
                        shortcut = newShortcut
                    )
                } else {
                    state.value = state.value?.copy(
                        shortcut = it
                    )
                }
            }
        }
        // Debounce emits a query only after 400 ms without new input: typing "a", "ab" and "abc"
        // quickly yields just "abc". oldInputState keeps the query it replaces.
        disposables += searchQuerySubject
            .debounce(400, TimeUnit.MILLISECONDS)
            .subscribeOn(Schedulers.io())
            .observeOn(AndroidSchedulers.mainThread())
            .subscribe { query ->
                state.value?.let {
                    state.value = it.copy(
                        inputState = query,
                        oldInputState = it.inputState
                    )
                }
            }
    }

    /**
     * Copies the current searchActive into oldSearchActive before overwriting it, so State holds
     * both values.
     */
    fun setSearchActive(searchActive: Boolean) {
        state.value?.let {
            val prevSearchActive = it.searchActive
            state.value = it.copy(
                searchActive = searchActive,
                oldSearchActive = prevSearchActive
            )
        }
    }

    /**
     * Overwrites only oldSearchActive and leaves searchActive unchanged.
     */
    fun setOldSearchActive(searchActive: Boolean) {
        state.value?.let {
            state.value = it.copy(
                oldSearchActive = searchActive,
            )
        }
    }

    /**
     * Overwrites only oldSplitEnabled and leaves splitEnabled unchanged.
     */
    fun setOldSplitEnabled(splitEnabled: Boolean) {
        state.value?.let {
            state.value = it.copy(
                oldSplitEnabled = splitEnabled,
            )
        }
    }

    fun setSplitEnabled(enabled: Boolean) {
        // After the toggle use case completes, the current shortcut is posted again.
        disposables += toggleSplitTunnellingUseCase.execute(enabled, { connectCurrentShortcut() })
    }

    fun search(query: String) = searchQuerySubject.accept(query)

    /** Asks for the installed apps again (at most once in 4 seconds). */
    fun refreshApps() = refreshSignal.accept(Unit)

    /** Ticks or unticks one app; the new list is shown, saved and the tunnel reconnected. */
    fun toggleApp(packageName: String) {
        val current = state.value ?: return
        // Flips membership: with ["a", "b"], toggling "b" gives ["a"] and toggling "c" gives ["a",
        // "b", "c"].
        val apps = if (packageName in current.disallowedApps) current.disallowedApps - packageName else current.disallowedApps + packageName
        // State is updated before the save starts, so the list shows the change right away.
        state.value = current.copy(disallowedApps = apps)
        updateDisallowedApps(apps)
    }

    fun updateDisallowedApps(value: List<String>) {
        // After the list is saved, the current shortcut is posted again.
        disposables += setSplitTunnelledAppsUseCase.execute(value) {
            connectCurrentShortcut()
        }
    }

    private fun connectCurrentShortcut() {
        // Does nothing when there is no state or when toSummary gives null, for example while
        // nothing is connected.
        state.value?.shortcut?.toSummary()?.let {
            connectShortcutUseCase.postDelayedApply(mainHandler, it)
        }
    }

    override fun onCleared() {
        // Drops every callback still queued on mainHandler, including a reconnect posted by
        // connectCurrentShortcut, so none runs after the view model is cleared.
        mainHandler.removeCallbacksAndMessages(null)
        inputActive = false
        super.onCleared()
    }

    /**
     * Each old* field holds the value its partner had before the latest change.
     */
    data class State(
        val apps: List<InstalledAppModel> = emptyList(),
        val disallowedApps: List<String> = emptyList(),
        val splitEnabled: Boolean = false,
        val appsLoading: Boolean = false,
        val oldSplitEnabled: Boolean = false,
        val searchActive: Boolean = false,
        val oldSearchActive: Boolean = false,
        val inputState: String = "",
        val oldInputState: String = "",
        val shortcut: VpnState = VpnState.Inactive,
    ) {
        fun toSplitTunnelUiState(): InstalledAppsListState = InstalledAppsListState(
            appsLoading,
            searchActive,
            apps.map {
                // Rebuilds each app with a fourth argument that is true only when its package name
                // is in disallowedApps.
                InstalledAppModel(it.packageName, it.appName, it.icon, disallowedApps.contains(it.packageName))
            },
            inputState,
        )
    }

}
