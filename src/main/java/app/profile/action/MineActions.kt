package app.profile.action

/** Reload the user's profile (ProfileApi profile/info). */
object RefreshProfileAction : MineAction()

/** The mine tab came to the front: reload the global config that shows or hides its rows. */
object EnterMineAction : MineAction()

/** An app event that changes the global config: reload it. */
data class GlobalConfigAction(val event: Any?) : MineAction()
