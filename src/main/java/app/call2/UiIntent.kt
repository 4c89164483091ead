package app.call2

/**
 * An intent for the call screen's view model (CallViewModel.handleEvent): channel join and leave,
 * text, gifts, likes, fake video and device functions.
 */
abstract class UiIntent
