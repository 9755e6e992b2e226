/*
 * Inflates and binds reason rows against a bare FrameLayout, outside any screen. A predefined
 * reason shows its selected mark only when bound with its own id as the selection. A typed reason
 * shows its text while it is selected. When bound with another selection it clears that text, and
 * the text callback receives the empty string.
 */
package com.dorbevan.clearvpn.android.presentation.report

import android.app.Application
import android.view.View
import android.widget.FrameLayout
import androidx.test.core.app.ApplicationProvider
import com.dorbevan.clearvpn.android.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.stopKoin
import org.robolectric.RobolectricTestRunner

/** Job 16: the report screen's reasons mark the selected row and keep or drop the typed reason. */
@RunWith(RobolectricTestRunner::class)
class ReportReasonItemTest {

    /**
     * Stopping Koin before the test as well as after means the test always starts with no global
     * context, whatever ran before it.
     */
    @Before
    @After
    fun stopAppKoin() = stopKoin()

    @Test
    fun selectedReasonIsMarkedAndTypedReasonKeptOnlyWhileSelected() {
        val parent = FrameLayout(ApplicationProvider.getApplicationContext<Application>())
        val slow = ReportReasonItem.Predefined(0, R.string.report_issue_reason_slow)
        val row = slow.inflateBinding(parent)
        // The third argument is the selected reason id; 1 is not this row's 0, so the mark stays
        // hidden.
        slow.bindItem(row, parent, 1) { _, _ -> }
        assertEquals(View.GONE, row.ivShortcutDetailReportReasonSelected.visibility)
        slow.bindItem(row, parent, 0) { _, _ -> }
        assertEquals(View.VISIBLE, row.ivShortcutDetailReportReasonSelected.visibility)

        val typed = ReportReasonItem.User(2, R.string.report_issue_reason_other, "pages hang")
        val other = typed.inflateBinding(parent)
        other.root.tag = typed.reasonId
        val inputs = mutableListOf<String>()
        // Selected with its own id 2, the row shows the typed text, and this callback collects
        // every text the row reports.
        typed.bindItem(other, parent, 2) { _, text -> inputs += text }
        assertEquals("pages hang", other.tvShortcutDetailReportReason.text.toString())
        // Only the earlier callback appends to inputs, so the empty string recorded below shows
        // that callback is still notified when this bind clears the text.
        typed.bindItem(other, parent, 0) { _, _ -> }
        assertEquals("", other.tvShortcutDetailReportReason.text.toString())
        assertEquals("", inputs.last())
    }
}
