/*
 * Stores the resume state of a suspending call and re-enters z_2.e with itself each time it is
 * resumed.
 */
package app.coroutines

import androidx.lifecycle.p_2
import hm.z_2
import kotlin.jvm.internal.y_2
import mj.c_2

class LiveDataScopeContinuation protected constructor(): c_2(
  null,
) {
  public var `scope`: p_2<*>? = null

  public var `resultRef`: y_2<*>? = null

  public var `result`: Any? = null

  public var `label`: Int = 0

  override fun invokeSuspend(p1: Any?): Any? {

    `result` = p1
    // OR with Int.MIN_VALUE sets only the top bit, so the lower label bits survive.
    `label` = `label` or Int.MIN_VALUE

    return z_2.e(null, this)
  }
}
