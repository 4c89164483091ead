package notice

/**
 * What a tap on an in-app message banner does (NoticeClickHandler opens the chat).
 */
interface NoticeHandler {
    fun handleNotice(message: AppMessage)
}
