/*
 * Represents an upload outcome: either a success with a URL and an optional key, or an error
 * message.
 */
package com.torletor.logic.http.response.tool

sealed class UploadResult {
    data class Success(val fileUrl: String, val fileKey: String? = null) : UploadResult()
    data class Failure(val error: String) : UploadResult()
}
