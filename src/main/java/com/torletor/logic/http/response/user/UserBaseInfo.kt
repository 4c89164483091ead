/*
 * Plain title-and-content string pair with no FieldName annotations.
 */
package com.torletor.logic.http.response.user

data class UserBaseInfo(val title: String, val content: String)
