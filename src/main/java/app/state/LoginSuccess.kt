/*
 * Config event carrying a login response, printed as SUCCESS(response=...).
 */
package app.state

import com.torletor.logic.http.response.account.AccountLogin

data class LoginSuccess(val response: AccountLogin) : ConfigEvent() {
    override fun toString(): String = "SUCCESS(response=$response)"
}
