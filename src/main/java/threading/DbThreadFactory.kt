package threading

import app.im.core.DbManager
import java.util.concurrent.ThreadFactory
import java.util.concurrent.atomic.AtomicInteger

/**
 * Names the threads of the database pool of [manager].
 */
class DbThreadFactory(private val manager: DbManager) : ThreadFactory {
    private val count = AtomicInteger()

    override fun newThread(r: Runnable): Thread {
        return Thread(r, "IMDb-" + count.incrementAndGet())
    }
}
