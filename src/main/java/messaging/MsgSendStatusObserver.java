package messaging;

/**
 * Registered through MsgServiceObserver.observerMsgSendStatus to hear about sent messages.
 */
public interface MsgSendStatusObserver {
}
