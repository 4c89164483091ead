package app.events

/**
 * A like or unlike of an anchor, sent on EventEmitter so every list showing the anchor can update
 * its like state.
 */
abstract class LikeBehaviorEvent
