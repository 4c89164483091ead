package app.response

/**
 * Login result when the launch-time login or token check is refused.
 */
object LoginFailure : LoginResult()
