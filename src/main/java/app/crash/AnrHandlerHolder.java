/*
 * Holds one shared AnrHandler, created once when this class initializes.
 */
package app.crash;

import com.kwai.network.library.crash.handler.AnrHandler;

public abstract class AnrHandlerHolder {
  public static final AnrHandler anrHandler = new AnrHandler();
}
