package request

/**
 * A request of the video feed's view model (VideoListViewModel.onEvent): a list request
 * (ListIntentRequest) or a block or unblock of an anchor.
 */
abstract class RequestBase
