package provider

/**
 * An event of the anchor detail page's view model, such as a report of the anchor (ReportUser).
 */
abstract class AppContextProvider
