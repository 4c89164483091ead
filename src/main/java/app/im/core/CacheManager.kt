/*
 * Holds the process-wide observer lists of the messaging layer and fans events out to them. Each
 * list is created lazily from a DefaultSuccessCallback initializer, read through a getter
 * function, and exposed as a mutable list so other code can register observers. Entries are
 * WeakReference wrappers. The notify methods lock the list object itself, walk it, and call each
 * observer that is still reachable, skipping cleared references. Code that adds or removes
 * observers must lock that same list object for the lock to exclude the iteration.
 */
package app.im.core

import app.image.DefaultSuccessCallback
import com.torletor.im.bean.Conversation
import com.torletor.im.bean.Msg
import java.lang.ref.WeakReference
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import messaging.ConversationChangeObserver
import messaging.ReceiveMessageObserver
import messaging.ReceiveNotifyObserver
import message.model.Notification2

internal object CacheManager {

    /**
     * Read by RtmConfig.initRtm, which casts its value to ConversationWrapper rather than to a
     * list.
     */
    val listenersLazy = lazy(DefaultSuccessCallback.LISTENERS)

    val conversationListenersLazy =
        lazy(DefaultSuccessCallback.CONVERSATION_LISTENERS)
    val messageListenersLazy =
        lazy(DefaultSuccessCallback.MESSAGE_LISTENERS)
    val coreListenersLazy =
        lazy(DefaultSuccessCallback.CORE_LISTENERS)
    val syncListenersLazy =
        lazy(DefaultSuccessCallback.SYNC_LISTENERS)
    val statusListenersLazy =
        lazy(DefaultSuccessCallback.STATUS_LISTENERS)

    /**
     * SupervisorJob keeps one failing child from cancelling its siblings, and Dispatchers.Main
     * runs launched work on the main thread unless another dispatcher is given.
     */
    val scope =
        CoroutineScope(SupervisorJob() + Dispatchers.Main)
        get() = field // 单例作用域

    /**
     * The getters read these fields: conversation reads syncListenersLazy, core reads
     * conversationListenersLazy, sync reads coreListenersLazy, and message and status read their
     * namesakes. Registration and notification both go through the getters, so each pair sees the
     * same list.
     */
    fun getConversationListeners(): List<*> {
        return syncListenersLazy.value as List<*>
    }

    fun getMessageListeners(): List<*> {
        return messageListenersLazy.value as List<*>
    }

    fun getCoreListeners(): List<*> {
        return conversationListenersLazy.value as List<*>
    }

    fun getSyncListeners(): List<*> {
        return coreListenersLazy.value as List<*>
    }

    fun getStatusListeners(): List<*> {
        return statusListenersLazy.value as List<*>
    }

    // The observer lists under the names MsgServiceObserverImpl and app/rtm use for them.
    @Suppress("UNCHECKED_CAST")
    val conversationObservers get() = getConversationListeners() as MutableList<Any>
    /**
     * Each alias calls its getter on every access and so returns the same list object that the
     * matching notify method locks.
     */
    @Suppress("UNCHECKED_CAST")
    val receiveMessageObservers get() = getMessageListeners() as MutableList<Any>
    @Suppress("UNCHECKED_CAST")
    val receiveNotifyObservers get() = getCoreListeners() as MutableList<Any>
    @Suppress("UNCHECKED_CAST")
    val msgSendStatusObservers get() = getSyncListeners() as MutableList<Any>
    @Suppress("UNCHECKED_CAST")
    val imStatusObservers get() = getStatusListeners() as MutableList<Any>

    /**
     * Reinterprets the status list as weak references to AudioCompletionListener. The cast is
     * unchecked, so an entry of another type fails only when it is used.
     */
    @Suppress("UNCHECKED_CAST")
    fun listeners() = getStatusListeners() as List<WeakReference<app.rtm.AudioCompletionListener>>

    /**
     * Both dispatch functions are plain aliases of the notify methods below, so observers run
     * synchronously on the caller's thread.
     */
    fun dispatchNotification(notification: Notification2) = notifyCoreEvent(notification)

    fun dispatchMessage(message: Msg) = notifyMessageReceived(message)

    // --- Helper functions for notifying listeners ---

    fun notifyConversationChanged(conversation: Conversation) {
        // Observers are called while the lock is held, so another thread registering or
        // unregistering on this list waits until the loop finishes.
        synchronized(getConversationListeners()) {
            for (listener in getConversationListeners()) {
                (listener as WeakReference<ConversationChangeObserver>).get()
                    ?.onConversationChanged(conversation)
            }
        }
    }

    /**
     * Delivers the list to each conversation observer's onConversationsLoaded.
     */
    fun notifyMessagesLoaded(messages: List<*>) {
        synchronized(getConversationListeners()) {
            for (listener in getConversationListeners()) {
                (listener as WeakReference<ConversationChangeObserver>).get()
                    ?.onConversationsLoaded(messages)
            }
        }
    }

    fun notifyCoreEvent(notification: Notification2) {
        synchronized(getCoreListeners()) {
            for (listener in getCoreListeners()) {
                (listener as WeakReference<ReceiveNotifyObserver>).get()?.handleNotify(notification)
            }
        }
    }

    fun notifyMessageReceived(message: Msg) {
        synchronized(getMessageListeners()) {
            for (listener in getMessageListeners()) {
                (listener as WeakReference<ReceiveMessageObserver>).get()
                    ?.onMessageReceived(message)
            }
        }
    }
}
