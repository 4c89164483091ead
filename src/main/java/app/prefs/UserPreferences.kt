/*
 * Wraps a preference store named "user-preference" with blocking getters and setters for the
 * user's id, token, VIP state, role and avatar. Each setter runs a suspending put helper inside
 * runBlocking, so it holds the calling thread until that write returns.
 */
package app.prefs

import android.content.Context
import app.datastore.DataStorePreferenceBase
import kotlinx.coroutines.flow.first
import kotlinx.coroutines.runBlocking

class UserPreferences(context: Context) : DataStorePreferenceBase() {

  companion object {
    var instance: UserPreferences? = null
  }

  init {
    initDataStore(context, "user-preference")
  }

  val uid: Long
    get() {
      // Blocks the calling thread until the uid stream emits its first value; a missing value
      // reads as 0.
      return runBlocking { getLongStream("uid").first() ?: 0L }
    }
  val token: String
    get() {
      return getString("token", "")
    }

  val isVip: Boolean get() = getBoolean("vip", false)

  /** Whether ads are left out for this user: a VIP sees none. */
  val isAdFree: Boolean get() = isVip

  fun isAdRemoved(): Boolean = isAdFree

  fun setVipTime (vipTime: Long?) {
    // A null time is stored as 0 under "vip_time".
    runBlocking { putLong(vipTime ?: 0L, "vip_time") }
  }

  fun setRole (role: String) {
    runBlocking { putRole(role) }
  }

  fun setToken (token: String) {
    runBlocking { putToken(token) }
  }

  fun setUid (uid: Long) {
    runBlocking { putUid(uid) }
  }

  fun setVip (vip: Boolean) {
    runBlocking { putVip(vip) }
  }

  fun setVipLevel (level: Int) {
    runBlocking { putVipLevel(level) }
  }

  /** The user's own avatar url, under "avatar" as AvatarAction stores it. */
  fun setAvatar (avatar: String) {
    runBlocking { putString("avatar", avatar) }
  }
}
