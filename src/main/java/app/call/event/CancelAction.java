/*
 * Stateless QueryResult for a cancel action, exposed through one shared INSTANCE.
 */
package app.call.event;

public final class CancelAction extends QueryResult {
    public static final CancelAction INSTANCE = new CancelAction();
}
