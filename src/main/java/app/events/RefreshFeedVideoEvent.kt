package app.events

/**
 * Posted on the app's event bus (app.scheduler.EventEmitter) to reload the video feed.
 */
class RefreshFeedVideoEvent
