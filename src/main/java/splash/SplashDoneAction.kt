package splash

/**
 * What runs once the launch splash ad is over (dismissed, timed out or not filled): the launch
 * redirect.
 */
typealias SplashDoneAction = () -> Unit
