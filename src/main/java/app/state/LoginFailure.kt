/*
 * Config event carrying a login error message, printed as ERROR(error=...).
 */
package app.state

data class LoginFailure(val error: String) : ConfigEvent() {
    override fun toString(): String = "ERROR(error=$error)"
}
