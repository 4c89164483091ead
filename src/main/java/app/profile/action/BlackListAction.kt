package app.profile.action

/**
 * What the black list screen asks of its view model: load a page or remove a user.
 */
sealed class BlackListAction
