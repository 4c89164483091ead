/*
 * A BlackListAction carrying one BlackUser, which equality and copy follow.
 */
package app.profile.action

import com.torletor.logic.http.response.list.BlackUser

data class RemoveBlack(val user: BlackUser) : BlackListAction()
