/*
 * Maps an integer kind to an executor looked up in a container, then wraps that executor as a
 * coroutine dispatcher. The four shared instances fix kinds 0 to 3. The override b, required by
 * e_2, simply forwards to dispatcher.
 */
package app.executors

import androidx.appcompat.widget.e4_2
import ib.a_2
import ib.b_2
import ib.c_2
import ib.d_2
import jb.e_2
import jb.q_2
import kotlinx.coroutines.CoroutineDispatcher
import kotlinx.coroutines.asCoroutineDispatcher
import java.util.concurrent.Executor

/**
 * Turns the executor registered under one of four qualifier annotations into a coroutine dispatcher.
 */
class ExecutorFactory(val kind: Int) : e_2 {

  companion object {
    @JvmField val BACKGROUND = ExecutorFactory(0)

    @JvmField val LIGHTWEIGHT = ExecutorFactory(1)

    @JvmField val BLOCKING = ExecutorFactory(2)

    @JvmField val UI = ExecutorFactory(3)
  }

  /**
   * Kind 1 selects c_2 and kind 2 selects b_2, not the other way round. Any kind besides 0, 1 and
   * 2 falls to d_2, negative ones included. If the lookup returns something that is not an
   * Executor, the cast throws ClassCastException.
   */
  fun dispatcher(container: e4_2): CoroutineDispatcher {
    when (kind) {
      0 -> {
        val executor = container.e(q_2(a_2::class.java, Executor::class.java))
        return (executor as Executor).asCoroutineDispatcher()
      }
      1 -> {
        val executor = container.e(q_2(c_2::class.java, Executor::class.java))
        return (executor as Executor).asCoroutineDispatcher()
      }
      2 -> {
        val executor = container.e(q_2(b_2::class.java, Executor::class.java))
        return (executor as Executor).asCoroutineDispatcher()
      }
      else -> {
        val executor = container.e(q_2(d_2::class.java, Executor::class.java))
        return (executor as Executor).asCoroutineDispatcher()
      }
    }
  }

  override fun b(container: e4_2): Any {
    return when (kind) {
      0 -> dispatcher(container)
      1 -> dispatcher(container)
      2 -> dispatcher(container)
      else -> dispatcher(container)
    }
  }
}
