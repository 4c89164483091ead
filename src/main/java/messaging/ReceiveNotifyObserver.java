package messaging;

import message.model.Notification2;

/**
 * Told of each custom notification that arrives over IM.
 */
public interface ReceiveNotifyObserver {
    void handleNotify(Notification2 notification);
}
