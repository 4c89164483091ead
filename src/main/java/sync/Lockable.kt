package sync

/**
 * Something that can be taken and given back, as LockAdapter does with a java.util.concurrent Lock.
 */
interface Lockable {
    fun acquire()

    fun release()
}
