// Stand-in for the Kwai ads SDK's report event (the SDK is not served); ReportRequest only puts a list of them
// into its body.
package com.kwai.network.library.crash.report;

public class ReportEvent {
}
