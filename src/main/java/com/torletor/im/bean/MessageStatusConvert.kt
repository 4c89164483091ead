/*
 * Maps stored integers to MessageStatus and back, and any unmatched value, such as 5, becomes
 * FAIL.
 */
package com.torletor.im.bean

class MessageStatusConvert {

    fun intToStatus(status: Int): MessageStatus {
        return MessageStatus.values().find { it.status == status } ?: MessageStatus.FAIL
    }

    fun statusToInt(status: MessageStatus): Int = status.status
}
