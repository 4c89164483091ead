package config

/**
 * Where the launch goes for a signed-in user: the main screen's route (the review shell's,
 * /review/AppReviewActivity, when the app runs in review mode).
 */
object PayConfig {
    var routePath: String = "/main/AppMainActivity"
}
