package com.torletor.im.service

/** What a chat-room join or leave tells its caller (ChatRoomService). */
interface Callback
