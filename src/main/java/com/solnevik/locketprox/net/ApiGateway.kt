/*
 * Declares the Retrofit endpoints the app calls for login, photo upload and listing, friend
 * management and renaming. Each suspend method returns an ApiResponse wrapper. Retrofit builds the
 * implementation, so paths, query names and body shapes must match the server. User and photo ids
 * go as query parameters, while friend requests send an AplyFriend body.
 */
package com.solnevik.locketprox.net

import com.solnevik.locketprox.bean.AplyFriend
import com.solnevik.locketprox.bean.FriendBean
import com.solnevik.locketprox.bean.LoginBackBody
import com.solnevik.locketprox.bean.PhotoBean
import com.solnevik.locketprox.store.User
import com.solnevik.locketprox.store.UserHelper
import okhttp3.MultipartBody
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Multipart
import retrofit2.http.POST
import retrofit2.http.Part
import retrofit2.http.Query

/**
 * API网关
 */
interface ApiGateway {

    @POST("userInfo/login")
    suspend fun login(@Body body: LoginBackBody): ApiResponse<User>

    /**
     * Sends one image part as a multipart upload, with the friend ids string passed as a query
     * parameter. nickName defaults to UserHelper.nickName, read when the call is made.
     */
    @POST("picApi/pushPic")
    @Multipart
    suspend fun pushPic(
        @Query("uid") uid: Int,
        @Query("nickName") nickName: String? = UserHelper.nickName,
        @Query("friendIds") friendIds: String,
        @Part imgs: MultipartBody.Part?,
    ): ApiResponse<String>

    /**
     * Same upload as pushPic, but without friend ids.
     */
    @POST("picApi/uploadImage")
    @Multipart
    suspend fun updateImg(
        @Query("uid") uid: Int,
        @Query("nickName") nickName: String? = UserHelper.nickName,
        @Part imgs: MultipartBody.Part?,
    ): ApiResponse<String>

    @GET("picApi/getPic")
    suspend fun getPic(@Query("id") id: Int): ApiResponse<MutableList<PhotoBean>>

    @GET("picApi/deletePic")
    suspend fun deletePic(@Query("id") id: Int): ApiResponse<String>

    /** 获取当前登陆者的好友列表 */
    @GET("friendInfo/getFriend")
    suspend fun getFriend(@Query("id") id: Int): ApiResponse<Map<Int, MutableList<FriendBean>>>

    /** 根据 uniqueCode 搜索好友 */
    @GET("friendInfo/friendSearch")
    suspend fun friendSearch(@Query("uniqueCode") uniqueCode: String): ApiResponse<User>

    /** 申请好友 */
    @POST("friendInfo/applyFriend")
    suspend fun applyFriend(@Body body: AplyFriend): ApiResponse<String>

    @POST("friendInfo/handleFriend") // 处理好友申请
    suspend fun handleFriend(@Body body: AplyFriend): ApiResponse<String>

    /***  删除好友 */
    @POST("friendInfo/deleteFriend")
    suspend fun deleteFriend(@Body body: AplyFriend): ApiResponse<String>

    /**
     * The user id and the new nickname both travel as query parameters.
     */
    @GET("userInfo/changeName")
    suspend fun changeName(@Query("id") id: Int, @Query("newNickName") newNickName: String): ApiResponse<String>

}
