/*
 * Collects the ways to watch messaging events: received messages, send status, conversation
 * changes, IM status and notifications. Each method takes an observer together with an `observed`
 * flag. `@ServiceImpl` binds this interface to `MsgServiceObserverImpl`.
 */
package com.torletor.im.service

import com.torletor.im.service.impl.MsgServiceObserverImpl
import messaging.CacheListener
import messaging.ConversationChangeObserver
import messaging.MsgSendStatusObserver
import messaging.ReceiveMessageObserver
import messaging.ReceiveNotifyObserver

//消息相关观察服务
@ServiceImpl(impl = MsgServiceObserverImpl::class)
interface MsgServiceObserver {


    //聊天界面观察有用，不限制用户
    fun observerReceiveMessage(
        observer: ReceiveMessageObserver?,
        observed: Boolean
    )

    //消息发送状态
    fun observerMsgSendStatus(observer: MsgSendStatusObserver?, observed: Boolean)



    //会话界面观察，不限制用户
    fun observerConversationChange(
        observer: ConversationChangeObserver?,
        observed: Boolean
    )

    /**
     * Takes a `CacheListener`, unlike the other methods, which take observer types.
     */
    fun observerIMStatus(observer: CacheListener?, observed: Boolean)


    //消息通知
    fun observerReceiveNotify(
        observer: ReceiveNotifyObserver?,
        observed: Boolean
    )



}
