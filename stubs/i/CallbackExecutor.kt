// Stand-in for the R8-merged executor lambda that the privacy-sandbox measurement manager hands the platform:
// each kind runs the callback at once on the thread that delivers it.
package i

import java.util.concurrent.Executor

class CallbackExecutor(val kind: Int) : Executor {
    override fun execute(command: Runnable) = command.run()
}
