package app.events

/** A payment did not go through: screens that show the balance or profile reload them. */
class PayFailEvent : RemoteNotifyEvent()
