package app.common

import com.torletor.im.bean.Msg

/**
 * Told the chat message once its send has an outcome (stored, uploaded, sent or failed).
 */
typealias Callback = (Msg) -> Unit
