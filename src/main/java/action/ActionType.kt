package action

/**
 * A request that a list screen sends to its view model (Refresh, LoadMore, Loading ...).
 */
abstract class ActionType
