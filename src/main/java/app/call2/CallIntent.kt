package app.call2

/**
 * An intent for the process-wide call state machine (app.call.processIntent): dialing, accepting,
 * refusing, cancelling, hanging up and ending a call.
 */
abstract class CallIntent
