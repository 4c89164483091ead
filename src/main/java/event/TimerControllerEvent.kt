package event

/** Posted on the app's event bus (app.scheduler.EventEmitter): the call timer's countdown asks the screens to update. */
class TimerControllerEvent
