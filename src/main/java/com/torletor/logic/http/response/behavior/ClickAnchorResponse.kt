/*
 * Carries one description string, the whole payload of this response.
 */
package com.torletor.logic.http.response.behavior

data class ClickAnchorResponse(
        val desc: String
)
