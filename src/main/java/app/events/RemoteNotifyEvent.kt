package app.events

/**
 * Base of the notices the app hands round on app.scheduler.EventEmitter when the server (or a finished
 * payment) says something changed; each screen collects the kinds it cares about.
 */
abstract class RemoteNotifyEvent
