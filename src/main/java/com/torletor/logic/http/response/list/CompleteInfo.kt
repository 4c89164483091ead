package com.torletor.logic.http.response.list

import app.annotations.FieldName

/**
 * One profile question with its answers; infoType numbers the question.
 */
data class CompleteInfo(
    val title: String?,
    @FieldName("info_type") val infoType: Int,
    val list: List<CompleteItem>?
)

data class CompleteItem(
    val id: Int,
    val content: String?,
    val url: String?,
    @FieldName("is_selected") var isSelected: Boolean
)
