/*
 * Callback that receives a finished API response of any body type, plus an optional Bundle of
 * error details.
 */
package com.torletor.http

import android.os.Bundle

interface HandleApiResponseListener {
    fun onHandle(response: ApiResponse<*>,error:Bundle?)
}
