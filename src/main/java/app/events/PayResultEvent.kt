package app.events

/**
 * A purchase flow came back with its result: the store pop-ups close and the service checks the
 * orders left open.
 */
class PayResultEvent
