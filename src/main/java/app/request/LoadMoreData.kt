/*
 * Value request carrying the Conversation used as anchor for loading more.
 */
package app.request

import com.torletor.im.bean.Conversation
import intent.CallIntent

data class LoadMoreData(val anchor: Conversation): CallIntent()
