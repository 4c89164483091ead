package callback

/**
 * Permission callbacks for requests whose answer changes nothing on the screen: a granted or a
 * denied permission is only noted.
 */
object DefaultErrorCallback {
    @JvmField
    val GRANTED: Callback = { }

    @JvmField
    val DENIED: Callback = { }
}
