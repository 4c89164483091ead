/*
 * Single-method observer that receives an incoming Msg.
 */
package messaging;

import com.torletor.im.bean.Msg;

public interface ReceiveMessageObserver {
    void onMessageReceived(Msg msg);
}
