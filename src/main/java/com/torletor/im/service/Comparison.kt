package com.torletor.im.service

/** What a chat-room message send tells its caller (ChatRoomService.sendMessage). */
interface Comparison
