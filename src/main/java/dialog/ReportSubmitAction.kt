/*
 * Waits 300 ms, passes the reason to the dialog's onReportSubmit, then dismisses the dialog.
 */
package dialog

import com.torletor.logic.http.response.list.ReportData
import kotlinx.coroutines.delay

internal suspend fun ReportSubmitAction(
	dialog: ReportDialog,
	reportData: ReportData,
) {
	delay(300L)
	dialog.onReportSubmit.invoke(reportData)
	dialog.dismissSafely()
}
