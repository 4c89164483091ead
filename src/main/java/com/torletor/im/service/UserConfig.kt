package com.torletor.im.service

/**
 * The login user's IM settings handed to UserService.setupUserConfig.
 */
interface UserConfig
