/*
 * Status event carrying the loaded profile info, printed as SUCCESS(response=...).
 */
package app.state

import com.torletor.logic.http.response.account.AccountProfileInfo

data class ProfileSuccess(val response: AccountProfileInfo) : StatusEvent() {
    override fun toString(): String = "SUCCESS(response=$response)"
}
