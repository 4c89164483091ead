/*
 * Bundles a VIP flag, VIP level, avatar string and a nullable isPaid flag as a UserActionResult.
 */
package actionresult

data class ProfileInfo(
    val isVip: Boolean,
    val vipLevel: Int,
    val avatar: String,
    val isPaid: Boolean?
) : UserActionResult()
