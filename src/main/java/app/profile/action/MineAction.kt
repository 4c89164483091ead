package app.profile.action

/**
 * What the mine tab asks of its view model.
 */
sealed class MineAction
