/*
 * Retrofit declarations for the user profile endpoints, all sharing one path prefix. Every method
 * is a suspend POST whose only argument is a RequestBody built by the caller, so this interface
 * fixes no request fields or encoding. Replies are decoded into ApiResponse around the declared
 * type: Unit for write-only calls such as update, save, delete, destroy and invite binding, a List
 * for the VIP equity call, and a response model for each read. Some endpoints pair up, such as
 * info/get to fetch and info/save to store, or album upload returning the new ProfileAlbum while
 * album delete returns nothing.
 */
package app.api

import com.torletor.http.ApiResponse
import com.torletor.logic.http.response.list.CompleteInfo
import com.torletor.logic.http.response.list.TagData
import com.torletor.logic.http.response.profile.AccountInfo
import com.torletor.logic.http.response.profile.Balance
import com.torletor.logic.http.response.profile.CardNum
import com.torletor.logic.http.response.profile.CountDownData
import com.torletor.logic.http.response.profile.NewUserInit
import com.torletor.logic.http.response.profile.Profile
import com.torletor.logic.http.response.profile.ProfileAlbum
import com.torletor.logic.http.response.profile.ProfileDetail
import com.torletor.logic.http.response.profile.VipEquity

import retrofit2.http.Body
import retrofit2.http.POST

import okhttp3.RequestBody

/**
 * Retrofit generates the implementation from these annotations, so each path is relative to the
 * base URL of the Retrofit instance that creates it. A declared return type decides how the reply
 * body is decoded, so it has to match what that endpoint sends. Calls must come from a coroutine
 * or another suspend function.
 */
interface ProfileApi {
    //我的页面-数据接口
    @POST("v1/user/parax/profile/info")
    suspend fun getProfileInfo(@Body body: RequestBody): ApiResponse<Profile>

    //我的页面-id接口
    @POST("v1/user/parax/profile/user_pwd")
    suspend fun getAccountInfo(@Body body: RequestBody): ApiResponse<AccountInfo>

    // 新用户受益（转盘）-初始化接口
    @POST("v1/user/parax/profile/newUserInit")
    suspend fun initNewUser(@Body body: RequestBody): ApiResponse<NewUserInit>

    // 新用户受益（转盘）-会员权益
    @POST("v1/user/parax/profile/vipEquity")
    suspend fun getVipEquity(@Body body: RequestBody): ApiResponse<List<VipEquity>>

    // 编辑资料-填写完用户资料后，进行更新
    @POST("v1/user/parax/profile/update")
    suspend fun updateProfile(@Body body: RequestBody): ApiResponse<Unit>

    // 编辑资料-进入编辑资料页面，补全用户资料
    @POST("v1/user/parax/profile/info/get")
    suspend fun getCompleteInfo(@Body body: RequestBody): ApiResponse<CompleteInfo>

    // 编辑资料-个人相册新增图片
    @POST("v1/user/parax/profile/album/upload")
    suspend fun uploadAlbum(@Body body: RequestBody): ApiResponse<ProfileAlbum>

    // 账号注销-用户注销账号
    @POST("v1/user/parax/profile/destroy")
    suspend fun destroyProfile(@Body body: RequestBody): ApiResponse<Unit>

    // 绑定邀请码
    @POST("v1/user/parax/profile/bind_invite_code")
    suspend fun bindInviteCode(@Body body: RequestBody): ApiResponse<Unit>

    // 用户获取 tag
    @POST("v1/user/parax/profile/tags")
    suspend fun getTags(@Body body: RequestBody): ApiResponse<TagData>

    //个人资料-个人主页
    @POST("v1/user/parax/profile/detail")
    suspend fun getProfileDetail(@Body body: RequestBody): ApiResponse<ProfileDetail>

    // 银行卡提现页-获取银行卡
    @POST("v1/user/parax/profile/card_num")
    suspend fun getCardNum(@Body body: RequestBody): ApiResponse<CardNum>

    // 保存填写完成的信息
    @POST("v1/user/parax/profile/info/save")
    suspend fun saveProfileInfo(@Body body: RequestBody): ApiResponse<Unit>

    // 删除相册图片
    @POST("v1/user/parax/profile/album/delete")
    suspend fun deleteAlbum(@Body body: RequestBody): ApiResponse<Unit>

    //页面终端-获取账户余额
    @POST("v1/user/parax/profile/balance")
    suspend fun getBalance(@Body body: RequestBody): ApiResponse<Balance>

    // VIP倒计时
    @POST("v1/user/parax/profile/countdown")
    suspend fun getCountDown(@Body body: RequestBody): ApiResponse<CountDownData>
}
