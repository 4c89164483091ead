/*
 * Serves getRandom by casting the value currently held in pool to Random.
 */
package random

import java.util.Random

import app.sort.SizedThreadLocal

class RandomSource : RandomBase() {
    val pool = SizedThreadLocal(8)

    override fun getRandom(): Random = pool.get() as Random
}
