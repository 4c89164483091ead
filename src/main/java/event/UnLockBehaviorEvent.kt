package event

/** Posted on the app's event bus (app.scheduler.EventEmitter): the user unlocked something (a private video, a message). */
class UnLockBehaviorEvent
