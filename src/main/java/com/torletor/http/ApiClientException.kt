/*
 * Carries a server error code together with its message; cause is always null.
 */
package com.torletor.http

class ApiClientException(
    val code: String,
    override val message: String
) : Exception() {
    override val cause: Throwable? = null
}
