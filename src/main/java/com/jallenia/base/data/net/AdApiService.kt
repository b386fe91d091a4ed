package com.jallenia.base.data.net

import com.jallenia.base.data.bean.AdStatusBean
import retrofit2.http.GET
import retrofit2.http.Query

/**
 * The ad-switch backend (base URL: setting `ad_base_url`). GET requests with query parameters,
 * answered with a [BaseResponse] whose code is 200 when accepted; a null parameter is left out.
 */
interface AdApiService {
    /** GET ad/switches?key&channelName&platformId → AdStatusBean (stauts: first ad on) */
    @GET("ad/switches")
    suspend fun adSwitches(
        @Query("key") fullTimeWeatherKey: String?,
        @Query("channelName") channelName: String?,
        @Query("platformId") platformId: String?,
    ): BaseResponse<AdStatusBean>

    /** GET ad/blacklist/check?oaid&channelName&key&sessionToken → AdStatusBean (stauts: ads on) */
    @GET("ad/blacklist/check")
    suspend fun getBlacklistCheck(
        @Query("oaid") oaid: String?,
        @Query("channelName") channelName: String?,
        @Query("key") key: String?,
        @Query("sessionToken") sessionToken: String?,
    ): BaseResponse<AdStatusBean>

    /** GET ad/blacklist/add?oaid&channelName&key&sessionToken → AdStatusBean (stauts: ads on) */
    @GET("ad/blacklist/add")
    suspend fun addBlacklistCheck(
        @Query("oaid") oaid: String?,
        @Query("channelName") channelName: String?,
        @Query("key") key: String?,
        @Query("sessionToken") sessionToken: String?,
    ): BaseResponse<AdStatusBean>

    /** GET ad/log/upload?oaid&channelName&key&sessionToken&type&userAgent → (data unused) */
    @GET("ad/log/upload")
    suspend fun adUploadLog(
        @Query("oaid") oaid: String?,
        @Query("channelName") channelName: String?,
        @Query("key") key: String?,
        @Query("sessionToken") sessionToken: String?,
        @Query("type") type: String?,
        @Query("userAgent") userAgent: String?,
    ): BaseResponse<Any>
}
