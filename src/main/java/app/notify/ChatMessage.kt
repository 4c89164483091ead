package app.notify

/**
 * Content of a notification sent from the server.
 */
data class CloudNotify(
    val title: String?,
    val content: String?,
    val image: String?,
    val icon: String?,
    val channelId: String?,
    val link: String?
)
