/*
 * Holds one notice that the in-app notification banner displays.
 */
package notice

import app.annotations.FieldName

data class AppMessage(
    @FieldName("notify_type")
    val notifyType: Int,
    val id: Long,
    val avatar: String?,
    val title: String,
    val content: String?
)
