/*
 * Wraps a single Intimacy record, read under the field intimacy.
 */
package com.torletor.logic.http.response.user

data class IntimacyInfo(
    val intimacy: Intimacy
)
