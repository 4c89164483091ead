/*
 * LoginResult variant that holds a single non-null token string.
 */
package app.response

data class UpdateTokenSuccess(val token: String) : LoginResult() {

}
