package app.defaults

import callback.Callback

/**
 * Callbacks that do nothing, the starting values of callback fields until a caller sets its own.
 */
object DefaultCallbacks {
    /** GiftDialog.onSend before the opener hands its own: the picked gift goes nowhere. */
    @JvmField
    val ON_SEND: Callback = {}

    /** A list adapter's item callback before its screen sets one: the click goes nowhere. */
    @JvmField
    val NONE: Callback = {}

    /** ReportDialog.onReportSubmit before the opener hands its own: the chosen reason goes nowhere. */
    @JvmField
    val ON_REPORT: Callback = {}

    /** ReportAdapter.onItemSelected before its dialog sets one: the picked reason goes nowhere. */
    @JvmField
    val DEFAULT_CALLBACK: Callback = {}
}
