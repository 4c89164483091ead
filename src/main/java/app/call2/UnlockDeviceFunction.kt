/*
 * UI intent to unlock a device function described by a DeviceFunctionInfo. Equality, hashing and
 * toString all delegate to that info object, so they behave as its own methods do.
 */
package app.call2

import com.torletor.logic.http.response.product.DeviceFunctionInfo

class UnlockDeviceFunction(val info: DeviceFunctionInfo): UiIntent() {
    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnlockDeviceFunction) return false

        if (info != other.info) return false

        return true
    }

    override fun hashCode(): Int {
        return info.hashCode()
    }

    override fun toString(): String {
        return "UnlockDeviceFunction(info=$info)"
    }
}
