package event

/** Posted on the app's event bus (app.scheduler.EventEmitter): an anchor's online state changed. */
class AnchorStateEvent
