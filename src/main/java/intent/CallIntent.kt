package intent

/**
 * A request that a screen sends to its view model's onEvent (open chat, unread count, block,
 * report ...).
 */
abstract class CallIntent
