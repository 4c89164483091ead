package app.profile.action

/**
 * What the tag screen asks of its view model: load the tags (ClearAction) or apply the picked ones.
 */
sealed class TagRequest
