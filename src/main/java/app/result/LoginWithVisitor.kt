/*
 * An analytics state that carries a token. Equality, hashing and the string form depend on the
 * token alone, so instances with equal tokens are equal.
 */
package app.result

import app.sort.AnalyticsState

class LoginWithVisitor(val token: String): AnalyticsState() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is LoginWithVisitor) return false

        if (token != other.token) return false

        return true
    }

    override fun hashCode(): Int {
        return token.hashCode()
    }

    override fun toString(): String {
        return "LoginWithVisitor(token=$token)"
    }
}
