/*
 * Click listener whose caseIndex picks the action: 0 navigates the dashboard to the speed test
 * screen, and any other value sends the BACK command from the report issue screen. target must be
 * the fragment type its branch casts to, or the cast throws ClassCastException.
 */
package ui.clicks

import android.view.View
import base.BaseFragment
import com.dorbevan.clearvpn.android.presentation.dashboard.DashboardFragment
import com.dorbevan.clearvpn.android.presentation.report.ReportIssueFragment

class SpeedTestOrReportBackClickListener(
    val target: BaseFragment<*, *>,
    val caseIndex: Int
) : View.OnClickListener {

    override fun onClick(view: View) {
        when (caseIndex) {
            0 -> {
                val fragment = target as DashboardFragment
                fragment.viewModel().navigate(DashboardFragment.Screen.SPEED_TEST, null)
            }
            else -> {
                val fragment = target as ReportIssueFragment
                fragment.viewModel.navigate(ReportIssueFragment.Command.BACK, null)
            }
        }
    }
}
