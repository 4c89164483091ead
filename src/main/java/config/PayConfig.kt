package config

/**
 * Where the launch goes for a signed-in user: the main screen's route (the review shell's,
 * /review/AppReviewActivity, when the app runs in review mode).
 */
object PayConfig {
    var routePath: String = "/main/AppMainActivity"

    /** How user ids are formed: 4 for short numeric ids (4 digits and more), else 8-digit ids. */
    var idMode: Int = 4

    fun userIdMode(): Int = idMode
}
