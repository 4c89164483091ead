package com.torletor.login

/**
 * One-off events of the login screen: show or close the loading dialog.
 */
sealed class LoginEvent {
    object LoadingEvent : LoginEvent()

    object DismissDialogEvent : LoginEvent()
}
