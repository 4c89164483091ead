/*
 * Value class holding a global level, an optional migration level and a per-annotation map.
 * equals, hashCode and toString all cover exactly these three properties.
 */
package app.nullability

import app.call.util.LazyUtils
import app.ui3.LazyJsr305Callback
import names.FqName

class Jsr305Settings(
    val globalLevel: CallViewModel,
    val migrationLevel: CallViewModel?
) {

    /**
     * This map is always empty here, so two instances compare equal whenever both levels match.
     */
    val userDefinedLevelForSpecificAnnotation: Map<FqName, CallViewModel> = emptyMap()

    init {
        // The lazy value is created but not stored
        LazyUtils.lazy(LazyJsr305Callback(this, 14))
    }

    /**
     * True only when both levels are IGNORE; a null migrationLevel makes it false.
     */
    val ignoreAll: Boolean =
        globalLevel == CallViewModel.IGNORE && migrationLevel == CallViewModel.IGNORE

    override fun equals(other: Any?): Boolean {
        if (this === other) {
            return true
        }
        if (other !is Jsr305Settings) {
            return false
        }
        val otherSettings = other
        val otherGlobalLevel = otherSettings.globalLevel
        if (this.globalLevel != otherGlobalLevel) {
            return false
        }
        if (migrationLevel != otherSettings.migrationLevel) {
            return false
        }
        if (userDefinedLevelForSpecificAnnotation != otherSettings.userDefinedLevelForSpecificAnnotation) {
            return false
        }
        return true
    }

    override fun hashCode(): Int {
        // Standard 31-based combination: with a globalLevel hash of 2, a null migration level and
        // an empty map (hash 0), the result is (2*31+0)*31+0 = 1922.
        val result = globalLevel.hashCode() * 31
        val migration = this.migrationLevel
        val combined = (result + (migration?.hashCode() ?: 0)) * 31
        return userDefinedLevelForSpecificAnnotation.hashCode() + combined
    }

    override fun toString(): String {
        return "Jsr305Settings(globalLevel=" + globalLevel + ", migrationLevel=" + migrationLevel + ", userDefinedLevelForSpecificAnnotation=" + userDefinedLevelForSpecificAnnotation + ")"
    }
}
