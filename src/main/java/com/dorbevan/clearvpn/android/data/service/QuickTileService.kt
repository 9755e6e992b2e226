/*
 * Keeps a VPN Quick Settings tile in step with the connection. While the tile is listening, it
 * subscribes to the connection status stream and redraws the tile's label and state for each
 * VpnState. A tap either starts a profile refresh or resets shortcuts. The upgrade state read
 * through collectPermission decides between paired tile outcomes: UpgradeState.LaterUpgrade takes
 * the success branch and every other value takes the failure branch. All subscriptions share one
 * CompositeDisposable, and that container and the handler's callbacks are emptied in
 * onStopListening.
 */
package com.dorbevan.clearvpn.android.data.service

import android.app.PendingIntent
import android.content.Intent
import android.os.Build
import android.os.Handler
import android.os.IBinder
import android.os.Looper
import android.service.quicksettings.Tile
import android.service.quicksettings.TileService
import com.dorbevan.clearvpn.android.R
import app.connection.BillingStateUseCase
import app.connection.ConnectionStatusFlow
import app.connection.ProfileFlagUpdater
import app.connection.ProfileSettingsValue
import app.connection.ShortcutParamsUpdater
import app.connection.ShortcutProfileStream
import app.connection.ShortcutReconnector
import app.core.EventRelay
import app.model.OptimalLocationResult
import app.model.ShortcutSource
import app.model.isActive
import app.model.UpgradeState
import app.model.VpnState
import app.onboarding.PermissionLauncher
import app.vpn.QuickTileUpdateTask
import app.vpn.TileRefreshDelayed
import org.koin.android.ext.android.inject
import app.support.getAppLaunchIntent
import io.reactivex.disposables.CompositeDisposable
import app.usecase.addTo
import app.usecase.execute
import app.usecase.observe
import app.usecase.subscribeWithDefaults

class QuickTileService : TileService() {
    /**
     * Holds every subscription made by observe, collectFlow and collectPermission. It is cleared
     * rather than disposed, so RxJava still accepts new subscriptions on the next listening cycle.
     */
    private val disposables = CompositeDisposable()
    /**
     * Pending callbacks on this main-looper handler are dropped in onStopListening.
     */
    internal val handler = Handler(Looper.getMainLooper())

    private val connectionRepository: ConnectionStatusFlow by inject()
    private val permissionRepository: ShortcutProfileStream by inject()
    private val statusRepository: BillingStateUseCase by inject()
    internal val preferencesStore: ShortcutParamsUpdater by inject()
    private val shortcutHandler: ShortcutReconnector by inject()
    private val vpnManager: ProfileSettingsValue by inject()
    private val settingsStore: ProfileFlagUpdater by inject()
    private val navigationStore: PermissionLauncher by inject()
    private val tileStateStore: EventRelay by inject()

    /**
     * onCreate and onTileAdded both set the flag to true, and onTileRemoved sets it to false, so
     * the flag follows the tile's presence.
     */
    override fun onCreate() {
        settingsStore.setFlag(true)
    }

    override fun onTileAdded() {
        settingsStore.setFlag(true)
    }

    override fun onStartListening() {
        // If the system gives no tile yet, nothing is subscribed and the tile is not redrawn until
        // the next onStartListening.
        qsTile?.apply {
            disposables.addTo(
                connectionRepository.observe(onNext = { vpnState ->
                    onVpnStateChanged(this@QuickTileService, vpnState)
                })
            )
        }
    }

    override fun onBind(intent: Intent): IBinder? {
        // Any throwable from the framework bind is swallowed, and the method returns no binder
        // instead of crashing the service.
        return try {
            super.onBind(intent)
        } catch (_: Throwable) {
            null
        }
    }

    override fun onTileRemoved() {
        settingsStore.setFlag(false)
    }

    override fun onStopListening() {
        // Stops redraws and queued handler work while the tile is not shown. Later
        // onStartListening calls subscribe afresh.
        disposables.clear()
        handler.removeCallbacksAndMessages(null)
    }

    override fun onClick() {
        // unlockAndRun runs the action after the device is unlocked, so the tap handling never
        // runs on the lock screen.
        unlockAndRun {
            onTileClicked(this@QuickTileService)
        }
    }

    /**
     * Subscribes once to permissionRepository and hands each value on as Any?, so callers must
     * cast the result.
     */
    private fun collectFlow(onReceived: (Any?) -> Unit, onError: () -> Unit) {
        val disposable = permissionRepository.execute(
            {
                onReceived(it)
            },
            {
                onError()
            }
        )

        disposables.addTo(disposable)
    }

    /**
     * Only UpgradeState.LaterUpgrade leads to onSuccess. Every other emitted value leads to
     * onFailure.
     */
    private fun collectPermission(onFailure: () -> Unit, onSuccess: () -> Unit) {
        val disposable = vpnManager.subscribeWithDefaults(onSuccess = {
            when (it) {
                UpgradeState.LaterUpgrade -> onSuccess()
                else -> onFailure()
            }
        })
        disposables.addTo(disposable)
    }

    companion object {

        private fun onTileClicked(context: QuickTileService) {
            // Only an inactive tile starts a connection flow. Active or unavailable tiles call
            // resetShortcuts instead.
            when (context.qsTile.state) {
                Tile.STATE_INACTIVE -> {
                    context.collectPermission(
                        onSuccess = { refreshProfile(context) },
                        onFailure = { launchApp(context) }
                    )
                }

                else -> context.shortcutHandler.resetShortcuts()
            }
        }

        /**
         * On a value, the tile is first reset to inactive with an empty label. Only a ShortcutItem
         * result triggers further work, and any other result leaves the tile reset. On an error,
         * the tile becomes unavailable.
         */
        private fun refreshProfile(context: QuickTileService) {
            context.collectFlow(
                onReceived = {
                    context.qsTile.state = Tile.STATE_INACTIVE
                    context.qsTile.label = ""
                    context.qsTile.updateTile()
                    // A locked shortcut opens the paywall; any other one is connected.
                    (it as? OptimalLocationResult.ShortcutItem)?.let { item ->
                        if (item.isActive) TileRefreshDelayed(context, "quick_tile")() else QuickTileUpdateTask(item, context)()
                    }
                },
                onError = {
                    context.qsTile.state = Tile.STATE_UNAVAILABLE
                    context.qsTile.label = ""
                    context.qsTile.updateTile()
                })
        }

        internal fun launchApp(context: QuickTileService) {
            // From API 34 the PendingIntent overload is used, with request code 0 and
            // FLAG_IMMUTABLE. Older releases use the deprecated Intent overload.
            if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.UPSIDE_DOWN_CAKE) {
                context.startActivityAndCollapse(
                    PendingIntent.getActivity(
                        context.applicationContext,
                        0,
                        context.getAppLaunchIntent(),
                        PendingIntent.FLAG_IMMUTABLE
                    )
                )
            } else {
                @Suppress("DEPRECATION")
                context.startActivityAndCollapse(context.getAppLaunchIntent())
            }
        }

        /**
         * States that are neither Inactive nor Active fall through the when, so the tile keeps its
         * last look.
         */
        private fun onVpnStateChanged(context: QuickTileService, vpnState: VpnState) {
            when {
                vpnState == VpnState.Inactive -> {
                    context.collectPermission(
                        onSuccess = { refreshInactiveTile(context) },
                        onFailure = { showConnectedTile(context) }
                    )
                }

                vpnState is VpnState.Active -> {
                    // Dispatch on the position of the connection phase within its enum
                    when (vpnState.state.ordinal) {
                        // Ordinals 0 and 1 are handled exactly like VpnState.Inactive.
                        0, 1 -> {
                            context.collectPermission(
                                onSuccess = { refreshInactiveTile(context) },
                                onFailure = { showConnectedTile(context) }
                            )
                        }

                        // Shows the connecting text with the tile marked active.
                        2 -> {
                            context.qsTile.apply {
                                label = context.getString(R.string.state_connecting)
                                state = Tile.STATE_ACTIVE
                                updateTile()
                            }
                        }

                        // The label is chosen in order. The optimal-location group id comes first.
                        // Next, a Picker shortcut with a city gets the title plus the filled city
                        // template. Everything else gets the bare title. For example, title "Home"
                        // with nodeCity "Oslo" gives "Home " followed by the template filled with
                        // "Oslo", and an empty city gives just "Home".
                        3 -> {
                            context.qsTile.apply {
                                label = if (vpnState.groupId == "optimal_location_group_id") {
                                    context.getString(R.string.main_shortcut_optimal_location)
                                } else if (vpnState.type == ShortcutSource.Picker) {
                                    if (vpnState.nodeCity.isNotEmpty()) {
                                        val cityText = context.getString(
                                            R.string.shortcut_detail_city_template, vpnState.nodeCity
                                        )
                                        "${vpnState.shortcutTitle} $cityText"
                                    } else {
                                        vpnState.shortcutTitle
                                    }
                                } else {
                                    vpnState.shortcutTitle
                                }
                                state = Tile.STATE_ACTIVE
                                updateTile()
                            }
                        }

                        // With LaterUpgrade the tile becomes inactive with an empty label. Any
                        // other upgrade state shows the error label on an active tile.
                        4 -> {
                            context.collectPermission(
                                onSuccess = { showInactiveTile(context) },
                                onFailure = { showErrorTile(context) }
                            )
                        }
                    }
                }
            }
        }

        /**
         * Used when the VPN is inactive or in phase 0 or 1. A value from the profile stream blanks
         * the tile to inactive, while a stream error shows the error label on an active tile.
         */
        private fun refreshInactiveTile(context: QuickTileService) {
            context.collectFlow(
                onReceived = {
                    context.qsTile.apply {
                        label = ""
                        state = Tile.STATE_INACTIVE
                        updateTile()
                    }
                },
                onError = {
                    context.qsTile.apply {
                        label = context.getString(R.string.state_error)
                        state = Tile.STATE_ACTIVE
                        updateTile()
                    }
                })
        }

        /**
         * Despite coming from the failure branch, this marks the tile active with an empty label.
         */
        private fun showConnectedTile(context: QuickTileService) {
            context.qsTile.apply {
                label = ""
                state = Tile.STATE_ACTIVE
                updateTile()
            }
        }

        /**
         * Blank inactive tile, shown after phase 4 when collectPermission reports LaterUpgrade.
         */
        private fun showInactiveTile(context: QuickTileService) {
            context.qsTile.apply {
                label = ""
                state = Tile.STATE_INACTIVE
                updateTile()
            }
        }

        /**
         * Error text on an active tile, shown after phase 4 when collectPermission does not report
         * LaterUpgrade.
         */
        private fun showErrorTile(context: QuickTileService) {
            context.qsTile.apply {
                label = context.getString(R.string.state_error)
                state = Tile.STATE_ACTIVE
                updateTile()
            }
        }
    }
}
