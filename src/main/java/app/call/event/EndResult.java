/*
 * Stateless ActionResult marking an end, shared through the INSTANCE constant.
 */
package app.call.event;

public final class EndResult extends ActionResult {

    public static final EndResult INSTANCE = new EndResult();
}
