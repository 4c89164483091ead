/*
 * Holds one shared NativeCrashHandler, created once when this class initializes.
 */
package app.crash;

import com.kwai.network.library.crash.handler.NativeCrashHandler;

public abstract class NativeCrashHandlerHolder {
  public static final NativeCrashHandler nativeCrashHandler = new NativeCrashHandler();
}
