package state

/**
 * Tag event sent once the picked tags are saved (success) or refused.
 */
data class TagApplyResult(val success: Boolean) : TagEvent()
