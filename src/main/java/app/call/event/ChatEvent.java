/*
 * Stateless ActionResult for chat, shared through the INSTANCE constant.
 */
package app.call.event;

public final class ChatEvent extends ActionResult {

    public static final ChatEvent INSTANCE = new ChatEvent();
}
