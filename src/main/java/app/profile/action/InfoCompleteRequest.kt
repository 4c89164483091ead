package app.profile.action

/**
 * What the info-completion screens ask of app.blacklist.InfoCompletePresenter: load a question
 * (NextStepRequest) or save the picked answer (SaveInfoRequest).
 */
sealed class InfoCompleteRequest

/** Loads question [infoType] (1 date purpose, 2 figure, 3 trying new things). */
data class NextStepRequest(val infoType: Int) : InfoCompleteRequest()

/** Saves answer [id] to question [infoType]. */
data class SaveInfoRequest(val infoType: Int, val id: Int) : InfoCompleteRequest()
