package app.request

/**
 * Base of the requests a list screen sends to its view model (GetOfficialAccount, LoadData,
 * LoadMoreData for the conversation list).
 */
abstract class CallIntent
