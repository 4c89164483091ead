package app.coroutines

/**
 * Supplies the current wall-clock time in epoch milliseconds as a plain function.
 */
public object TimeMillisFunction: () -> Long {
  override fun invoke(): Long {

    return System.currentTimeMillis()
  }
}
