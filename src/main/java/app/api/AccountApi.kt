/*
 * Declares Retrofit suspend calls for account registration, login and token checking; each posts a
 * caller-built RequestBody to a path relative to the base URL and gets its decoded payload inside
 * ApiResponse.
 */
package app.api

import com.torletor.http.ApiResponse
import com.torletor.logic.http.response.account.AccountLogin
import com.torletor.logic.http.response.account.AccountProfileInfo
import com.torletor.logic.http.response.account.AccountToken
import okhttp3.RequestBody
import retrofit2.http.Body
import retrofit2.http.POST

interface AccountApi {
    @POST("v1/user/parax/account/register")
    suspend fun register(@Body body: RequestBody): ApiResponse<AccountProfileInfo>

    @POST("v1/user/parax/account/login")
    suspend fun login(@Body body: RequestBody): ApiResponse<AccountLogin>

    @POST("v1/user/parax/account/checkToken")
    suspend fun checkToken(@Body body: RequestBody): ApiResponse<AccountToken>
}
