/*
 * Stateless OperationEvent for a skip, shared through the INSTANCE constant.
 */
package app.call.event;

public final class SkipAction extends OperationEvent {

    public static final SkipAction INSTANCE = new SkipAction();
}
