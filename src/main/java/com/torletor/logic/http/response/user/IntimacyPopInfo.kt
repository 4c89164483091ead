/*
 * Describes an intimacy level change: start and end levels and an intimacy value, each paired with
 * a display string, plus an IntimacyV2 record and tips.
 */
package com.torletor.logic.http.response.user

import app.annotations.FieldName

/**
 * Tips are carried both as one string and as a list of Tips entries.
 */
data class IntimacyPopInfo(
    @field:FieldName("end_level")
    val endLevel: Int,
    @field:FieldName("end_level_show")
    val endLevelShow: String,
    @field:FieldName("intimacy")
    val intimacy: IntimacyV2,
    @field:FieldName("intimacy_value")
    val intimacyValue: Int,
    @field:FieldName("intimacy__value_show")
    val intimacyValueShow: String,
    @field:FieldName("start_level")
    val startLevel: Int,
    @field:FieldName("start_level_show")
    val startLevelShow: String,
    @field:FieldName("tips")
    val tips: String,
    @field:FieldName("tips_list")
    val tipsList: List<Tips>
)
