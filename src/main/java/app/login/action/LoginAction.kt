package app.login.action

/**
 * What the login screen asks its view model (LoginViewModel.sendAction / dispatch) to do.
 */
sealed class LoginAction {
    /** The screen is shown: load the login config (Google button). */
    object INIT : LoginAction()

    /** Log in with the device id (login type 3). */
    data class DeviceLogin(val deviceId: String) : LoginAction()
}
