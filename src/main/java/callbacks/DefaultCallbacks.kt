package callbacks

/**
 * The actions a dialog's buttons start with, before its owner sets its own: they do nothing.
 */
object DefaultCallbacks {
    @JvmField
    val REPORT: () -> Unit = {}

    @JvmField
    val DELETE: () -> Unit = {}

    @JvmField
    val CANCEL: () -> Unit = {}

    /** The value behind navigation's defaultCallbacks lazy: nothing to do either. */
    @JvmField
    val initializer: () -> Unit = {}
}
