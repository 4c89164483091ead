package config

import app.remote.UserApi

/** Makes the user repository that the VIP pop-up 20200 reads its benefits from (its lazy value). */
object CallDefaults : () -> UserApi {
    override fun invoke(): UserApi = UserApi()
}
