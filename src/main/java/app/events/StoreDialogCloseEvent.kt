package app.events

/** A store pop-up closed; code is its pop code ("20100", "20101", "20301" ...). */
class StoreDialogCloseEvent(val code: String) : RemoteNotifyEvent()
