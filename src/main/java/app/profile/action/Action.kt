package app.profile.action

/**
 * What the profile-edit view model (app.blacklist.EditPresenter) is asked to do.
 */
sealed class Action
