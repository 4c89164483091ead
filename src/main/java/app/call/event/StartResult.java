/*
 * Stateless ActionResult marking a start, shared through the INSTANCE constant.
 */
package app.call.event;

public final class StartResult extends ActionResult {

    public static final StartResult INSTANCE = new StartResult();
}
