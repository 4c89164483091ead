/*
 * Status event carrying a profile error message, printed as ERROR(error=...).
 */
package app.state

data class ProfileFailure(val error: String) : StatusEvent() {
    override fun toString(): String = "ERROR(error=$error)"
}
