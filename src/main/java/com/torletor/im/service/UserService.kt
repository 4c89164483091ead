/*
 * Declares the login and user record operations and binds them through `@ServiceImpl` to
 * `UserServiceImpl`. The record methods suspend, while the login state methods return at once.
 */
package com.torletor.im.service

import com.torletor.im.bean.User
import com.torletor.im.service.impl.UserServiceImpl

@ServiceImpl(impl = UserServiceImpl::class)
interface UserService {

    fun getLoginUserId(): String

    //登录调用
    suspend fun setUser(user: User)

    //表有用户，直接登录
    suspend fun getUser(id: String): User?

    suspend fun deleteUser(user: User)

    //数据库有用户信息，可能是好友、群组相关信息
    suspend fun getUserInfo(userId: String): User?

    fun login(account: String, token: String)

    fun isLogin(): Boolean

    /**
     * Takes a `UserConfig` that sets up user behaviour apart from login.
     */
    fun setupUserConfig(userConfig: UserConfig)

    fun logout()
}
