package app.response

/**
 * The outcome of the launch-time login or token check (LoginSuccess, UpdateTokenSuccess).
 */
abstract class LoginResult
