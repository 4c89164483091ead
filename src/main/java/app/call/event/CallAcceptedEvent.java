/*
 * Stateless ActionResult for an accepted call, shared through the INSTANCE constant.
 */
package app.call.event;

public final class CallAcceptedEvent extends ActionResult {

    public static final CallAcceptedEvent INSTANCE = new CallAcceptedEvent();
}
