/*
 * Drives the Diia login screen through a sealed state machine. startDiiaLogin requests a deep
 * link, moves to FollowInstructions and routes to the sign app or web page. A later completion
 * from diiaLoginCompletedUse moves to WaitingApproval and syncs the profile, ending in Succeeded
 * or FailedRetry. Idle acts as a cancel marker: every async callback writes state only when it is
 * not Idle, so cancelDiiaLogin turns late results into no-ops. onEnter subscribes to the
 * completion stream and resets state, and all subscriptions are collected in disposables.
 */
package com.dorbevan.clearvpn.android.presentation.diia

import android.content.Context
import androidx.navigation.NavArgs
import app.analytics.AppEvent
import base.BaseViewModel
import app.connection.AccountDataUseCase
import app.connection.AccountInfoUseCase
import app.connection.DeepLinkLauncher
import app.connection.ProfileSyncAction
import app.connection.ProfileToggleUseCase
import app.core.EventRelay
import app.support.routeToGovAppOrWeb
import app.ui.clicks.DiiaFragmentArgs
import app.usecase.addTo
import app.usecase.execute
import app.usecase.subscribeWithDefaults
import com.dorbevan.clearvpn.android.R

class DiiaLoginViewModel(
    private val diiaLoginUseCase: AccountInfoUseCase,
    private val diiaLoginCompletedUse: AccountDataUseCase,
    private val syncProfileUseCase: ProfileToggleUseCase,
    internal val checkDeepLinkFacadeUseCase: DeepLinkLauncher,
    internal val completeOnboardingUseCase: ProfileSyncAction,
    private val analyticsPipe: EventRelay
) : BaseViewModel<DiiaFragment.Destination, DiiaLoginViewModel.DiiaLoginState, NavArgs>() {

    /**
     * Set only in onEnter; it stays false until then.
     */
    var isFromDeepLink = false

    sealed class DiiaLoginState {
        object DiiaLoginStateIdle : DiiaLoginState()
        sealed class DiiaLoginStateFailed : DiiaLoginState() {
            object DiiaLoginStateFailedRetry : DiiaLoginStateFailed()
            object DiiaLoginStateFailedCancel : DiiaLoginStateFailed()
        }

        object DiiaLoginStateSucceeded : DiiaLoginState()
        sealed class DiiaLoginStateInProgress : DiiaLoginState() {

            /**
             * Waiting and WaitingApproval share the same message, and Waiting and
             * FollowInstructions share the same title.
             */
            abstract val titleResId: Int
            abstract val messageResId: Int

            object DiiaLoginStateWaiting : DiiaLoginStateInProgress() {
                override val titleResId: Int = R.string.diia_checking
                override val messageResId: Int = R.string.diia_please_wait_this_may_take_a_while
            }

            object DiiaLoginStateFollowInstructions : DiiaLoginStateInProgress() {
                override val titleResId: Int = R.string.diia_checking
                override val messageResId: Int = R.string.diia_please_follow_diia_instructions
            }

            object DiiaLoginStateWaitingApproval : DiiaLoginStateInProgress() {
                override val titleResId: Int = R.string.diia_waiting_for_approval
                override val messageResId: Int = R.string.diia_please_wait_this_may_take_a_while
            }
        }
    }

    override fun onEnter(args: NavArgs?) {
        // A null args value yields false, and args of any type other than DiiaFragmentArgs make
        // the cast throw.
        isFromDeepLink = (args as DiiaFragmentArgs?)?.isOnboarding ?: false
        // The state starts as Idle: a completion arriving before a login was started is skipped
        // by the Idle check below.
        state.value = DiiaLoginState.DiiaLoginStateIdle
        // Each onEnter call adds one more completion subscription to disposables.
        addTo(disposables, diiaLoginCompletedUse.execute(
            onSuccess = {
                if (state.value != DiiaLoginState.DiiaLoginStateIdle) {
                    // On completion the state moves to waiting for approval, then a user-initiated
                    // profile sync runs. Sync success ends in the succeeded state and sync error in
                    // the retry state.
                    state.value = DiiaLoginState.DiiaLoginStateInProgress.DiiaLoginStateWaitingApproval
                    addTo(disposables, syncProfileUseCase.subscribeWithDefaults(
                        true,
                        onComplete = {
                            analyticsPipe.send(AppEvent.Skip)
                            if (state.value != DiiaLoginState.DiiaLoginStateIdle)
                                state.value = DiiaLoginState.DiiaLoginStateSucceeded
                        },
                        onError = {
                            if (state.value != DiiaLoginState.DiiaLoginStateIdle)
                                state.value = DiiaLoginState.DiiaLoginStateFailed.DiiaLoginStateFailedRetry
                        }
                    ))
                }
            }
        ))
    }

    /** The progress view's cancel: late results of the login are ignored from now on. */
    fun cancelDiiaLogin() {
        state.value = DiiaLoginState.DiiaLoginStateIdle
    }

    fun startDiiaLogin(activity: Context) {
        // State becomes Waiting before subscribing, so the Idle checks in both callbacks accept
        // the result; a cancel in between turns them into no-ops.
        state.value = DiiaLoginState.DiiaLoginStateInProgress.DiiaLoginStateWaiting
        addTo(disposables, diiaLoginUseCase.subscribeWithDefaults(
            onSuccess = {
                if (state.value != DiiaLoginState.DiiaLoginStateIdle) {
                    // The result's deep link goes to routeToGovAppOrWeb along with two lambdas,
                    // which navigate to DIIA_SIGN_APP or DIIA_SIGN_WEB with the Bundle they
                    // receive.
                    val voucherCode = it.deepLink

                    analyticsPipe.send(AppEvent.Refresh)

                    // Set before routing, so the completion handler in onEnter, which needs only a
                    // non-Idle state, acts on a later completion.
                    state.value = DiiaLoginState.DiiaLoginStateInProgress.DiiaLoginStateFollowInstructions

                    activity.routeToGovAppOrWeb(
                        voucherCode,
                        { navigate(DiiaFragment.Destination.DIIA_SIGN_APP, it) },
                        { navigate(DiiaFragment.Destination.DIIA_SIGN_WEB, it) }
                    )
                }
            },
            onError = {
                if (state.value != DiiaLoginState.DiiaLoginStateIdle)
                    state.value = DiiaLoginState.DiiaLoginStateFailed.DiiaLoginStateFailedRetry
            }
        ))
    }
}
