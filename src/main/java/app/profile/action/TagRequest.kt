package app.profile.action

/**
 * What the tag screen asks of its view model: clear the choice or apply the picked tags.
 */
sealed class TagRequest
