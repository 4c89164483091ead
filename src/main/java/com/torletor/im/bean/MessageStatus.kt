package com.torletor.im.bean

/**
 * The stored value is the status number, not the ordinal, so the order of entries does not change
 * stored values.
 */
enum class MessageStatus(val status: Int) {
    SUCCESS(2),   //表示消息发送成功
    FAIL(0),      //表示发送失败
    SENDING(1),   //表示消息正在发送
}
