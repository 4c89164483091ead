/*
 * Observer told when a list of conversations is loaded and when a single conversation changes.
 */
package messaging;

import com.torletor.im.bean.Conversation;

import java.util.List;

public interface ConversationChangeObserver {
    void onConversationsLoaded(List result);
    void onConversationChanged(Conversation updatedConversation);
}
