package app.login.action

/**
 * Log in with a Google ID token (login type 1).
 */
data class GoogleTokenAction(val idToken: String) : LoginAction()
