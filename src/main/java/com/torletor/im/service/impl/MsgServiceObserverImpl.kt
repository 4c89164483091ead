/*
 * Registers and unregisters five kinds of IM observers in shared lists held by CacheManager, one
 * list per kind. Every method follows the same steps: it ignores a null observer, locks that
 * kind's list, and finds the weak entry whose referent equals the observer. On enable it drops
 * that entry and appends a fresh one; on disable it only drops it. Entries are WeakReference
 * wrappers, so registering does not keep the observer reachable, and the caller must hold it
 * elsewhere.
 */
package com.torletor.im.service.impl

import com.torletor.im.service.MsgServiceObserver
import java.lang.ref.WeakReference
import app.im.core.CacheManager
import messaging.CacheListener
import messaging.ConversationChangeObserver
import messaging.MsgSendStatusObserver
import messaging.ReceiveMessageObserver
import messaging.ReceiveNotifyObserver

class MsgServiceObserverImpl : MsgServiceObserver {
    override fun observerConversationChange(
        observer: ConversationChangeObserver?,
        enable: Boolean
    ) {
        // A null observer makes the whole call do nothing, whether enabling or disabling.
        observer?.let {
            // The lookup and the edit both run under the list's own monitor, so two calls here on
            // the same list cannot interleave between them.
            synchronized(CacheManager.conversationObservers){
                var weak:WeakReference<*>? = null
                var i = CacheManager.conversationObservers.size -1
                // The loop walks backward and never breaks, so with duplicates weak ends as the
                // lowest-index match; for [A, B, A] it is the entry at index 0. The == test calls
                // equals(), and a cleared reference returns null, so it never matches.
                while (i > -1) {
                    val listener = (CacheManager.conversationObservers[i]) as WeakReference<*>
                    if (listener.get() == it) {
                        weak = listener
                    }
                    i--
                }
                if (enable) {
                    // Removing before adding moves a re-registered observer to the end: [A, B]
                    // with A enabled again becomes [B, A]. remove() matches the WeakReference
                    // itself, so only the one found entry goes.
                    weak?.let {CacheManager.conversationObservers.remove(weak)}
                    CacheManager.conversationObservers.add(WeakReference(observer))
                } else {
                    // Disabling an observer that was never added finds nothing and leaves the list
                    // unchanged.
                    weak?.let {CacheManager.conversationObservers.remove(weak)}
                }
            }

        }
    }

    override fun observerIMStatus(
        listener: CacheListener?,
        enable: Boolean
    ) {
        listener?.let {
            // Uses the same lookup and edit as observerConversationChange, here on the IM status
            // listener list.
            synchronized(CacheManager.imStatusObservers){
                var weak:WeakReference<*>? = null
                var i = CacheManager.imStatusObservers.size -1
                while (i > -1) {
                    val listenerItem = (CacheManager.imStatusObservers[i]) as WeakReference<*>
                    if (listenerItem.get() == it) {
                        weak = listenerItem
                    }
                    i--
                }
                if (enable) {
                    weak?.let {CacheManager.imStatusObservers.remove(weak)}
                    CacheManager.imStatusObservers.add(WeakReference(it))
                } else {
                    weak?.let {CacheManager.imStatusObservers.remove(weak)}
                }
            }
        }
    }

    override fun observerMsgSendStatus(
        msgSendStatusObserver: MsgSendStatusObserver?,
        isAdd: Boolean
    ) {
        msgSendStatusObserver?.let {
            // Follows the same steps for send status observers, with isAdd in the role of enable.
            synchronized(CacheManager.msgSendStatusObservers){
                var weak:WeakReference<*>? = null
                var i = CacheManager.msgSendStatusObservers.size -1
                while (i > -1) {
                    val listenerItem = (CacheManager.msgSendStatusObservers[i]) as WeakReference<*>
                    if (listenerItem.get() == it) {
                        weak = listenerItem
                    }
                    i--
                }
                if (isAdd) {
                    weak?.let {CacheManager.msgSendStatusObservers.remove(weak)}
                    CacheManager.msgSendStatusObservers.add(WeakReference(it))
                } else {
                    weak?.let {CacheManager.msgSendStatusObservers.remove(weak)}
                }
            }
        }

    }

    override fun observerReceiveMessage(
        observer: ReceiveMessageObserver?,
        isAdd: Boolean
    ) {
        observer?.let {
            // Follows the same steps for the receive message list.
            synchronized(CacheManager.receiveMessageObservers){
                var weak:WeakReference<*>? = null
                var i = CacheManager.receiveMessageObservers.size -1
                while (i > -1) {
                    val listenerItem = (CacheManager.receiveMessageObservers[i]) as WeakReference<*>
                    if (listenerItem.get() == it) {
                        weak = listenerItem
                    }
                    i--
                }
                if (isAdd) {
                    weak?.let {CacheManager.receiveMessageObservers.remove(weak)}
                    CacheManager.receiveMessageObservers.add(WeakReference(it))
                } else {
                    weak?.let {CacheManager.receiveMessageObservers.remove(weak)}
                }
            }
        }
    }

    override fun observerReceiveNotify(
        observer: ReceiveNotifyObserver?,
        isAdd: Boolean
    ) {
        observer?.let {
            // Follows the same steps for the receive notify list.
            synchronized(CacheManager.receiveNotifyObservers){
                var weak:WeakReference<*>? = null
                var i = CacheManager.receiveNotifyObservers.size -1
                while (i > -1) {
                    val listenerItem = (CacheManager.receiveNotifyObservers[i]) as WeakReference<*>
                    if (listenerItem.get() == it) {
                        weak = listenerItem
                    }
                    i--
                }
                if (isAdd) {
                    weak?.let {CacheManager.receiveNotifyObservers.remove(weak)}
                    CacheManager.receiveNotifyObservers.add(WeakReference(it))
                } else {
                    weak?.let {CacheManager.receiveNotifyObservers.remove(weak)}
                }
            }
        }
    }
}
