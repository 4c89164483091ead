package app.call2

/**
 * A request about a finished call (its detail, the user's evaluation), sent by the settlement screen.
 */
abstract class CallRequest
