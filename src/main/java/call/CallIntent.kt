package call

/**
 * An intent of the home feed's view model (FeedViewModel.handleAction): a like with mutual-like
 * check (UserTarget), say hi, unlock, or a list request (ListIntentEvent).
 */
abstract class CallIntent
