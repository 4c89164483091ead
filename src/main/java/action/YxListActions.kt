package action

/** The Yx list's loads, dispatched to app.home2.HomeViewModel. */
sealed class YxListAction

/** Loads the banners. */
object LoadBannerAction : YxListAction()

/** Loads the notify ticker. */
object LoadNotifyAction : YxListAction()

/** Loads the list's title and entries. */
object RefreshAction : YxListAction()

/** Reloads the user's profile (balance), each time the list comes back. */
object ReloadAction : YxListAction()
