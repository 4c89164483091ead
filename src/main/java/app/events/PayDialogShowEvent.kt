package app.events

/** A pay pop-up (PayDialog, 20301) has shown over the screen. */
object PayDialogShowEvent
