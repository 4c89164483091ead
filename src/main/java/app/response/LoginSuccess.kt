/*
 * LoginResult variant that always holds a non-null AccountLogin.
 */
package app.response

import com.torletor.logic.http.response.account.AccountLogin

data class LoginSuccess constructor(val data: AccountLogin) : LoginResult()
{
}
