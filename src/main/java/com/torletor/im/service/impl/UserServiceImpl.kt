package com.torletor.im.service.impl

import app.call.util.ApiCallWrapper
import app.chat.media.getUserDetail
import app.remote.ApiHolderB
import app.rtm.RtcConfig
import app.rtm.RtmResultCallback
import com.torletor.im.bean.User
import com.torletor.im.dao.UserDao
import com.torletor.im.service.UserConfig
import com.torletor.im.service.UserService
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.withContext

/**
 * The IM login: the RTM client made by RtmConfig.initRtm logs in as the app's user, and the
 * users known to IM are kept in the user table.
 */
class UserServiceImpl : UserService {

    private fun dao(): UserDao = ImStore.dbManager().getDao(UserDao::class.java)

    private fun manager(): RtcConfig = RtcConfig.logLazy.value as RtcConfig

    override fun getLoginUserId(): String = loginUserId

    override suspend fun setUser(user: User) {
        withContext(Dispatchers.IO) {
            val stored = dao().queryUser(user.uid)
            if (stored == null) {
                dao().insert(user)
            } else {
                user.id = stored.id
                dao().update(user)
            }
        }
    }

    override suspend fun getUser(id: String): User? = withContext(Dispatchers.IO) { dao().queryUser(id) }

    override suspend fun deleteUser(user: User) {
        withContext(Dispatchers.IO) { dao().delete(user) }
    }

    /**
     * The user from the user table; one not there yet (a peer who wrote first) is fetched from
     * the server (userInfo) and kept, so conversation rows, bubbles and notifications have the
     * peer's name and avatar. Null when neither knows the user.
     */
    override suspend fun getUserInfo(userId: String): User? {
        getUser(userId)?.let { return it }
        val id = userId.toLongOrNull() ?: return null
        val response = ApiCallWrapper.safeCall { ApiHolderB().getUserDetail(id) }
        val detail = response.data ?: return null
        val user = User(uid = userId, name = detail.name, avatar = detail.avatar)
        setUser(user)
        return user
    }

    override fun login(account: String, token: String) {
        loginUserId = account
        val client = manager().client ?: return
        val result = object : (Any?) -> Unit {
            override fun invoke(code: Any?) {
                online = code == 0
            }
        }
        client.login(token, account, RtmResultCallback(result, manager(), 0))
    }

    override fun isLogin(): Boolean = online

    override fun setupUserConfig(userConfig: UserConfig) {
        config = userConfig
    }

    override fun logout() {
        online = false
        loginUserId = ""
        manager().client?.logout(RtmResultCallback(null, manager(), 1))
    }

    companion object {
        @Volatile
        private var loginUserId = ""

        @Volatile
        private var online = false

        private var config: UserConfig? = null
    }
}
