package com.torletor.logic.http.response.account

import app.annotations.FieldName

/**
 * An existing account comes with userInfo; a new one only with the registerMark that register needs.
 */
data class AccountLogin(
    @FieldName("is_register") val isRegister: Boolean,
    @FieldName("register_mark") val registerMark: String?,
    @FieldName("user_info") val userInfo: AccountProfileInfo?
)
