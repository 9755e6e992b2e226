/*
 * Hosts ReportIssueFragment with no active network and a test WorkManager, picks the first reason
 * and submits it. It then reads the queued unique work back from WorkManager's own database. The
 * work must still be ENQUEUED, and its input must carry the group and shortcut slugs, the chosen
 * reason's text and the node fields from the arguments. Koin and the test WorkManager are reset
 * afterwards.
 */
package com.dorbevan.clearvpn.android.presentation.report

import android.content.Context
import android.net.ConnectivityManager
import androidx.fragment.app.FragmentActivity
import androidx.test.core.app.ApplicationProvider
import androidx.work.WorkInfo
import app.ui.reportissue.ReportIssueArgs
import app.work.TestWorkManager
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.koin.core.context.stopKoin

/**
 * Job 16 from the screen: the report screen, built from the app's graph, queues the chosen reason
 * and the node it was opened for as ReportIssueWorker's work (offline, so the work waits).
 */
@RunWith(RobolectricTestRunner::class)
class ReportIssueFragmentTest {
    @After
    fun stopAppKoin() {
        // Stops the application's graph, which the fragment's view model is resolved from.
        stopKoin()
        // Removes the installed test WorkManager so the next test installs a fresh one.
        TestWorkManager.reset()
    }

    @Test
    fun submitQueuesTheReportForTheWorker() {
        val context = ApplicationProvider.getApplicationContext<Context>()
        // With no active network the queued work cannot start and stays ENQUEUED.
        shadowOf(context.getSystemService(ConnectivityManager::class.java)).setActiveNetworkInfo(null)
        // Installed before the fragment exists, so the submit enqueues into this instance.
        val workManager = TestWorkManager.install(context)
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val fragment = ReportIssueFragment().apply {
            // Argument order is group, shortcut, node id, protocol, address; the assertion below
            // checks that protocol and address land under their own keys.
            arguments = ReportIssueArgs("streaming", "netflix", "node-1", "wireguard", "10.0.0.1").toBundle()
        }
        // commitNow attaches the fragment synchronously, so its binding is ready for the clicks
        // below.
        activity.supportFragmentManager.beginTransaction().add(android.R.id.content, fragment).commitNow()
        ShadowLooper.idleMainLooper()

        // Child 0 is the first reason row; its text is what the work receives as feedback.
        fragment.binding.vShortcutDetailReportContent.llShortcutDetailReportReason.getChildAt(0).performClick()
        fragment.binding.tvShortcutDetailReportSubmit.performClick()
        ShadowLooper.idleMainLooper()

        // single fails if the unique name holds no request or more than one.
        val work = workManager.getWorkInfosForUniqueWork("KEY_REPORT_ISSUE").get().single()
        assertEquals(WorkInfo.State.ENQUEUED, work.state)
        // WorkInfo carries no input data, so the input is read from the stored work spec by the
        // work's id.
        val input = workManager.workDatabase.workSpecDao().getWorkSpec(work.id.toString())!!.input
        assertEquals(listOf("streaming", "netflix", "Connection is slow", "node-1", "10.0.0.1", "wireguard"),
            listOf("KEY_GROUP_SLUG", "KEY_SHORTCUT_SLUG", "KEY_FEEDBACK", "KEY_NODE_ID", "KEY_NODE_ADDRESS", "KEY_NODE_PROTOCOL").map(input::getString))
        // The screen reports Done once the work is queued; it does not wait for the work to run.
        assertEquals(ReportIssueViewModel.ReportStatus.Done, fragment.viewModel.uiState.value?.status)
    }
}
