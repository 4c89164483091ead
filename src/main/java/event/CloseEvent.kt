package event

/** Posted on the app's event bus (app.scheduler.EventEmitter): the call's pop-up 20301 was closed by its close button. */
enum class CloseEvent {
    CLOSED
}
