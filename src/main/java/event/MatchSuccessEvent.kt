package event

/** Posted on the app's event bus (app.scheduler.EventEmitter): a like turned mutual. */
class MatchSuccessEvent
