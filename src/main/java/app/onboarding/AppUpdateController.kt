/*
 * Drives Play in-app updates from the version status the repository emits. A status other than
 * Unknown becomes an upsell state, then a flexible or immediate update type, and that type
 * triggers a check of the Play update info. register must run first, because it creates the result
 * launcher that startUpdateListener needs and attaches the install-state listener. A found update
 * starts through startUpdate, and InstallStateListener turns download states into notifications.
 * For a flexible update, the install begins only when an intent with the install action reaches
 * startUpdateFlow, and installRequested then stops the ready notification from being shown again.
 */
package app.onboarding

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Build
import androidx.activity.result.ActivityResultLauncher
import androidx.activity.result.IntentSenderRequest
import androidx.activity.result.contract.ActivityResultContracts
import androidx.appcompat.app.AppCompatActivity
import app.analytics.AppEvent
import app.auth.BillingCallback
import app.core.EventRelay
import app.model.UpsellState
import app.vpn.NotificationHelper
import app.vpn.ServiceRepository
import com.google.android.play.core.appupdate.AppUpdateInfo
import com.google.android.play.core.appupdate.AppUpdateManager
import com.google.android.play.core.appupdate.AppUpdateManagerFactory
import com.google.android.play.core.common.IntentSenderForResultStarter
import com.google.android.play.core.install.InstallState
import com.google.android.play.core.install.InstallStateUpdatedListener
import com.google.android.play.core.install.model.AppUpdateType
import com.google.android.play.core.install.model.InstallStatus
import com.google.android.play.core.install.model.UpdateAvailability
import io.reactivex.disposables.Disposable
import io.reactivex.disposables.Disposables
import app.api.model.AppVersionStatus as DeviceEntity

class AppUpdateController(
    val context: Context,
    private val marketingService: ServiceRepository,
    private val notificationsWrapper: NotificationHelper,
    val analyticsPipe: EventRelay,
) : InAppUpdateController {

    companion object {
        /**
         * Drops Unknown statuses so they never reach the mapping below and cannot change the
         * update type.
         */
        private val StatusNotUnknownFilter: (DeviceEntity) -> Boolean = {
            it != DeviceEntity.Unknown
        }

        /**
         * Only Deprecated and Unavailable lead to an update; every other status maps to
         * HiddenUpsell, which register's subscriber ignores.
         */
        private val StatusToUpdateState: (DeviceEntity) -> UpsellState = { status ->
            when (status) {
                DeviceEntity.Deprecated -> UpsellState.UpsellAction.AcceptedUpsell
                DeviceEntity.Unavailable -> UpsellState.UpsellAction.DismissedUpsell
                else -> UpsellState.HiddenUpsell
            }
        }
    }

    /**
     * Created on first use from the application context, so no activity context is handed to the
     * manager.
     */
    private val appUpdateManager: AppUpdateManager by lazy {
        AppUpdateManagerFactory.create(context.applicationContext)
    }
    /**
     * Null until register runs; while null, startUpdateListener launches nothing, so the update
     * flow does not appear.
     */
    private var updateLauncher: ActivityResultLauncher<IntentSenderRequest>? = null
    /**
     * Starts as an already-disposed handle so release can be called before register without a null
     * check.
     */
    private var updateSubscription: Disposable = Disposables.disposed()
    /**
     * Null means the version status has asked for no update, and startUpdate does nothing then;
     * only register's subscriber sets it.
     */
    private var updateType: Int? = null
    /**
     * Set once the user asked to install a downloaded flexible update, so later DOWNLOADED states
     * stop reposting the ready notification; release resets it.
     */
    private var installRequested = false
    private val updateStateListener = InstallStateListener()

    // Hands the update flow's intent sender to the launcher registered on the activity
    private val startUpdateListener = IntentSenderForResultStarter { intent, _, fillInIntent, flagsMask, flagsValues, _, _ ->
        updateLauncher?.launch(
            IntentSenderRequest.Builder(intent)
                .setFillInIntent(fillInIntent)
                .setFlags(flagsValues, flagsMask)
                .build()
        )
    }

    /**
     * Clears the chosen type and install flag, then stops listening to both status changes and
     * install states.
     */
    override fun release() {
        updateType = null
        installRequested = false
        updateSubscription.dispose()
        appUpdateManager.unregisterListener(updateStateListener)
    }

    override fun register(activity: Activity) {
        // The cast requires an AppCompatActivity, and any other Activity throws ClassCastException
        // here; the Activity Result API also requires registering before the activity is started.
        updateLauncher = (activity as AppCompatActivity).registerForActivityResult(
            ActivityResultContracts.StartIntentSenderForResult(),
            BillingCallback(this) as androidx.activity.result.ActivityResultCallback<androidx.activity.result.ActivityResult>
        )

        // Attached before the subscription starts, so states from an update that the subscription
        // itself starts are not missed.
        appUpdateManager.registerListener(updateStateListener)

        val upsells = marketingService.observeVersionStatus()
            .filter(StatusNotUnknownFilter)
            .map(StatusToUpdateState)

        // Example: Deprecated becomes AcceptedUpsell and then FLEXIBLE, and Unavailable becomes
        // DismissedUpsell and then IMMEDIATE. The type is stored before the check so startUpdate
        // can read it.
        updateSubscription = upsells.subscribe {
            when (it) {
                UpsellState.UpsellAction.AcceptedUpsell -> AppUpdateType.FLEXIBLE
                UpsellState.UpsellAction.DismissedUpsell -> AppUpdateType.IMMEDIATE
                else -> null
            }?.let {
                updateType = it
                checkForUpdate(showErrors = true, updateHandler = ::startUpdate)
            }
        }
    }

    /**
     * Passes the current update info to handleUpdateInfo, either at once or when the task
     * finishes. A task that is complete but failed also goes to the listener branch, where its
     * error is reported only if showErrors is true.
     */
    override fun checkForUpdate(showErrors: Boolean, updateHandler: (AppUpdateInfo) -> Unit) {
        analyticsPipe.send(AppEvent.Stopped)

        val infoTask = appUpdateManager.appUpdateInfo

        // A task that has already finished successfully is handled at once. Any other task is
        // handled by the completion listener.
        if (infoTask.isComplete && infoTask.isSuccessful) {
            handleUpdateInfo(updateInfo = infoTask.result, updateHandler = updateHandler)
        } else {
            infoTask.addOnCompleteListener {
                if (it.isSuccessful) {
                    handleUpdateInfo(updateInfo = it.result, updateHandler = updateHandler)
                } else if (showErrors) {
                    analyticsPipe.send(AppEvent.Error(Exception(it.exception)))
                }
            }
        }
    }

    /**
     * The branches are checked in order and at most one runs. A flexible download that is ready
     * posts the Completed notification, an available update goes to the caller's handler, and an
     * update already under way is resumed through startUpdate whatever the handler is. Any other
     * availability does nothing.
     */
    fun handleUpdateInfo(updateInfo: AppUpdateInfo, updateHandler: (AppUpdateInfo) -> Unit) {
        analyticsPipe.send(AppEvent.Started)
        when {
            // A flexible update that is already downloaded only waits for the install prompt
            updateType == AppUpdateType.FLEXIBLE
                && updateInfo.installStatus() == InstallStatus.DOWNLOADED
                && !installRequested -> notificationsWrapper.showUpdateNotification(UpdateState.Completed)
            updateInfo.updateAvailability() == UpdateAvailability.UPDATE_AVAILABLE -> updateHandler(updateInfo)
            updateInfo.updateAvailability() == UpdateAvailability.DEVELOPER_TRIGGERED_UPDATE_IN_PROGRESS -> startUpdate(updateInfo)
        }
    }

    /**
     * Returns true only when the intent carries the install-update action, and a null intent gives
     * false. On a match it runs consumer, marks the install as requested, cancels the update
     * notification and asks Play to finish the flexible update.
     */
    override fun startUpdateFlow(intent: Intent?, consumer: () -> Unit): Boolean {
        val isInstallUpdate = intent?.action == "com.dorbevan.clearvpn.android.service.INSTALL_UPDATE"
        if (isInstallUpdate) {
            consumer()
            // Set before completeUpdate, so a DOWNLOADED state reported during the install does
            // not bring the ready notification back.
            installRequested = true
            notificationsWrapper.notificationManager.cancel(1001)
            analyticsPipe.send(AppEvent.Restored)

            appUpdateManager.completeUpdate().addOnCompleteListener {
                if (!it.isSuccessful) {
                    analyticsPipe.send(AppEvent.Error(Exception(it.exception)))
                }
            }
        }
        return isInstallUpdate
    }

    /**
     * Does nothing while updateType is null. The request code 0 passed on is not used by
     * startUpdateListener, which goes through the registered launcher.
     */
    fun startUpdate(updateInfo: AppUpdateInfo) {
        updateType?.let {
            analyticsPipe.send(AppEvent.Progress(it, updateInfo.availableVersionCode()))
            appUpdateManager.startUpdateFlowForResult(updateInfo, it, startUpdateListener, 0)
        }
    }

    /**
     * INSTALLED removes this listener itself, so no further states are shown until register adds
     * it again. Statuses not listed in the when block are ignored.
     */
    private inner class InstallStateListener : InstallStateUpdatedListener {

        override fun onStateUpdate(state: InstallState) {
            when (state.installStatus()) {
                InstallStatus.DOWNLOADING -> notificationsWrapper.showUpdateNotification(
                    UpdateState.Downloading(
                        state.bytesDownloaded(),
                        state.totalBytesToDownload()
                    )
                )
                InstallStatus.INSTALLED -> {
                    analyticsPipe.send(AppEvent.Completed)
                    appUpdateManager.unregisterListener(this)
                }
                InstallStatus.FAILED -> notificationsWrapper.showUpdateNotification(UpdateState.Failed)
                InstallStatus.DOWNLOADED -> if (!installRequested) {
                    notificationsWrapper.showUpdateNotification(UpdateState.Completed)
                }
            }
        }
    }

    /**
     * Reads the installer of this app's package, using getInstallSourceInfo on Android 11 and
     * later and the deprecated call below that; a null installer gives false.
     */
    fun isInstalledFromPlayStore(context: Context): Boolean {
        val installer = if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.R) {
            context.packageManager.getInstallSourceInfo(context.packageName).installingPackageName
        } else {
            @Suppress("DEPRECATION")
            context.packageManager.getInstallerPackageName(context.packageName)
        }
        // Matches only the Google Play Store's package name.
        return installer == "com.android.vending"
    }
}
