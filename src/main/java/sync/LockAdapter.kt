/*
 * Forwards acquire and release to the wrapped Lock, and subclasses may override only acquire.
 */
package sync

import java.util.concurrent.locks.Lock

open class LockAdapter(val lock: Lock) : Lockable {
    override fun acquire() = lock.lock()
    final override fun release() = lock.unlock()
}
