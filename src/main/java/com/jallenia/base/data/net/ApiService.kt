package com.jallenia.base.data.net

import com.jallenia.base.data.bean.*
import retrofit2.http.FieldMap
import retrofit2.http.FormUrlEncoded
import retrofit2.http.POST

/**
 * The app's backend (base URL: setting `api_base_url`). Every call is a form POST of the caller's
 * parameter map to the path given, answered with a [BaseResponse] JSON envelope
 * (`{"code":200,"msg":"","data":...}`), except [text2audio].
 */
interface ApiService {
    // ---- account ----
    /** POST api/user/registerTourist → LoginInfoBean */
    @FormUrlEncoded @POST("api/user/registerTourist")
    suspend fun doRegisterTourist(@FieldMap map: Map<String, String>): BaseResponse<LoginInfoBean>

    /** POST api/user/upgradeDeviceId {deviceId, realChannel} → (data unused) */
    @FormUrlEncoded @POST("api/user/upgradeDeviceId")
    suspend fun upgradeDeviceId(@FieldMap map: Map<String, String>): BaseResponse<Any>

    /** POST api/user/bindWechat {code, deviceId, realChannel} → LoginInfoBean */
    @FormUrlEncoded @POST("api/user/bindWechat")
    suspend fun doBindWechat(@FieldMap map: Map<String, String>): BaseResponse<LoginInfoBean>

    /** POST api/user/mobileLogin {mobile, verifyCode, deviceId, realChannel} → LoginInfoBean */
    @FormUrlEncoded @POST("api/user/mobileLogin")
    suspend fun doMobileLogin(@FieldMap map: Map<String, String>): BaseResponse<LoginInfoBean>

    /** POST api/user/mobileCodeLogin {accessToken, deviceId, realChannel} (one-key login) → LoginInfoBean */
    @FormUrlEncoded @POST("api/user/mobileCodeLogin")
    suspend fun doMobileCodeLogin(@FieldMap map: Map<String, String>): BaseResponse<LoginInfoBean>

    /** POST api/user/sendMobileCode {mobile} → (data unused) */
    @FormUrlEncoded @POST("api/user/sendMobileCode")
    suspend fun sendMobileCode(@FieldMap map: Map<String, String>): BaseResponse<Any>

    /** POST api/user/memberInfo {} → VipInfoBean */
    @FormUrlEncoded @POST("api/user/memberInfo")
    suspend fun getMemberInfo(@FieldMap map: Map<String, String>): BaseResponse<VipInfoBean>

    /** POST api/user/purchaseMember {memberType} → VipPayWechatBean */
    @FormUrlEncoded @POST("api/user/purchaseMember")
    suspend fun purchaseMember(@FieldMap map: Map<String, String>): BaseResponse<VipPayWechatBean>

    // ---- app ----
    /** POST api/app/config {} → AppConfigBean */
    @FormUrlEncoded @POST("api/app/config")
    suspend fun getAppConfig(@FieldMap map: Map<String, String>): BaseResponse<AppConfigBean>

    /** POST api/app/ossParam {} → OSSBean (upload host and keys) */
    @FormUrlEncoded @POST("api/app/ossParam")
    suspend fun getOSSParam(@FieldMap map: Map<String, String>): BaseResponse<OSSBean>

    // ---- cities ----
    /** POST api/city/myAddressList {} → MyAddressBean */
    @FormUrlEncoded @POST("api/city/myAddressList")
    suspend fun getMyAddressList(@FieldMap map: Map<String, String>): BaseResponse<MyAddressBean>

    /** POST api/city/addAddressData {dataList (JSON list of RequestAddressBean), handleType ("1" add, "3" delete/reorder), handleData (JSON list or "")} → (data unused) */
    @FormUrlEncoded @POST("api/city/addAddressData")
    suspend fun addAddressData(@FieldMap map: Map<String, String>): BaseResponse<Any>

    /** POST api/city/setChooseCity {chooseCityId, chooseCityLevel, chooseProvinceName|chooseCityName|chooseAreaName|chooseStreetName, chooseLon, chooseLat} → (data unused) */
    @FormUrlEncoded @POST("api/city/setChooseCity")
    suspend fun setChooseCity(@FieldMap map: Map<String, String>): BaseResponse<Any>

    /** POST api/city/areaContrast {areaId, areaIdTwo} → [WeatherAreaBean of areaId, of areaIdTwo] */
    @FormUrlEncoded @POST("api/city/areaContrast")
    suspend fun getAreaContrast(@FieldMap map: Map<String, String>): BaseResponse<List<WeatherAreaBean>>

    // ---- weather ----
    /** POST api/weather/home {cityId, lon, lat} → WeatherHomeBean */
    @FormUrlEncoded @POST("api/weather/home")
    suspend fun getHomeWeatherInfo(@FieldMap map: Map<String, String>): BaseResponse<WeatherHomeBean>

    /** POST api/weather/fifteenDay {cityId, lon, lat} → WeatherDailyBeanV2 (the 15-day line page) */
    @FormUrlEncoded @POST("api/weather/fifteenDay")
    suspend fun getFifteenDayWeather(@FieldMap map: Map<String, String>): BaseResponse<WeatherDailyBeanV2>

    /** POST api/weather/fortyDayTrend {cityId, lon, lat} → FortyDayTrendBean */
    @FormUrlEncoded @POST("api/weather/fortyDayTrend")
    suspend fun getFortyDayTrend(@FieldMap map: Map<String, String>): BaseResponse<FortyDayTrendBean>

    /** POST api/weather/todaySun {areaId} → SunnyBean */
    @FormUrlEncoded @POST("api/weather/todaySun")
    suspend fun getTodaySunData(@FieldMap map: Map<String, String>): BaseResponse<SunnyBean>

    /** POST api/weather/todaySkycon {cityId, lon, lat} → WeatherShortBean */
    @FormUrlEncoded @POST("api/weather/todaySkycon")
    suspend fun todaySkycon(@FieldMap map: Map<String, String>): BaseResponse<WeatherShortBean>

    /** POST api/weather/currentDetail {cityId, lon, lat} → WeatherCurrentDetailBean */
    @FormUrlEncoded @POST("api/weather/currentDetail")
    suspend fun getCurrentWeatherDetail(@FieldMap map: Map<String, String>): BaseResponse<WeatherCurrentDetailBean>

    /** POST api/weather/airQualityHour {cityId, lon, lat} → AirQualityHourBean */
    @FormUrlEncoded @POST("api/weather/airQualityHour")
    suspend fun getAirQualityHour(@FieldMap map: Map<String, String>): BaseResponse<AirQualityHourBean>

    /** POST api/weather/minuteRain {cityId, lon, lat} → MinuteRainBean */
    @FormUrlEncoded @POST("api/weather/minuteRain")
    suspend fun minuteRain(@FieldMap map: Map<String, String>): BaseResponse<MinuteRainBean>

    /** POST api/weather/warning {cityId, lon, lat} → WeatherWarningBean */
    @FormUrlEncoded @POST("api/weather/warning")
    suspend fun getCurrentWeatherWarning(@FieldMap map: Map<String, String>): BaseResponse<WeatherWarningBean>

    /** POST api/weather/lifeIndexDetail {cityId, lon, lat, lifeIndexType} → LifeIndexDetailBean */
    @FormUrlEncoded @POST("api/weather/lifeIndexDetail")
    suspend fun getLifeIndexDetail(@FieldMap map: Map<String, String>): BaseResponse<LifeIndexDetailBean>

    /** POST api/weather/text2audio {text} → a bare JSON string "data:audio/mp3;base64,<mp3>" (no envelope; callers drop the first 22 chars) */
    @FormUrlEncoded @POST("api/weather/text2audio")
    suspend fun text2audio(@FieldMap map: Map<String, String>): String

    // ---- calendar ----
    /** POST api/calendar/holiday {year, month} → List<HolidayData> */
    @FormUrlEncoded @POST("api/calendar/holiday")
    suspend fun getHoliday(@FieldMap map: Map<String, String>): BaseResponse<List<HolidayData>>

    /** POST api/calendar/todayInHistory {month, day} → List<TodayInHistoryBean> */
    @FormUrlEncoded @POST("api/calendar/todayInHistory")
    suspend fun todayInHistory(@FieldMap map: Map<String, String>): BaseResponse<List<TodayInHistoryBean>>

    /** POST api/calendar/searchYiJi {searchType ("1" yi, "2" ji), searchValue, startDate, endDate (yyyy-MM-dd), justLookWeekend ("1"/"0")} → YiJiDetailBean */
    @FormUrlEncoded @POST("api/calendar/searchYiJi")
    suspend fun searchYiJi(@FieldMap map: Map<String, String>): BaseResponse<YiJiDetailBean>

    // ---- earning: tasks, sign-in, points ----
    /** POST api/earn/taskCenter {} → TaskCenterData (also called with no argument) */
    @FormUrlEncoded @POST("api/earn/taskCenter")
    suspend fun getTaskCenterData(@FieldMap map: Map<String, String> = HashMap()): BaseResponse<TaskCenterData>

    /** POST api/earn/pointInfo {} → PointInfoBean */
    @FormUrlEncoded @POST("api/earn/pointInfo")
    suspend fun pointInfo(@FieldMap map: Map<String, String>): BaseResponse<PointInfoBean>

    /** POST api/earn/sign {} → ReceiveGoldData */
    @FormUrlEncoded @POST("api/earn/sign")
    suspend fun doSign(@FieldMap map: Map<String, String>): BaseResponse<ReceiveGoldData>

    /** POST api/earn/receiveDoubleSignPoint {doublePointSecret} → ReceiveGoldData */
    @FormUrlEncoded @POST("api/earn/receiveDoubleSignPoint")
    suspend fun receiveDoubleSignPoint(@FieldMap map: Map<String, String>): BaseResponse<ReceiveGoldData>

    /** POST api/earn/receiveDailyTaskPoint {dailyType} → ReceiveGoldData */
    @FormUrlEncoded @POST("api/earn/receiveDailyTaskPoint")
    suspend fun receiveDailyTaskPoint(@FieldMap map: Map<String, String>): BaseResponse<ReceiveGoldData>

    /** POST api/earn/receiveDoublePoint {doublePointSecret} → ReceiveGoldData */
    @FormUrlEncoded @POST("api/earn/receiveDoublePoint")
    suspend fun receiveDoublePoint(@FieldMap map: Map<String, String>): BaseResponse<ReceiveGoldData>

    /** POST api/earn/receiveBindWechatPoint {} → ReceiveGoldData */
    @FormUrlEncoded @POST("api/earn/receiveBindWechatPoint")
    suspend fun receiveBindWechatPoint(@FieldMap map: Map<String, String>): BaseResponse<ReceiveGoldData>

    /** POST api/earn/receiveBindMobilePoint {} → ReceiveGoldData */
    @FormUrlEncoded @POST("api/earn/receiveBindMobilePoint")
    suspend fun receiveBindMobilePoint(@FieldMap map: Map<String, String>): BaseResponse<ReceiveGoldData>

    /** POST api/earn/receiveReadingBookPoint {timeStamp (epoch s)} → ReceiveGoldData */
    @FormUrlEncoded @POST("api/earn/receiveReadingBookPoint")
    suspend fun receiveReadingBookPoint(@FieldMap map: Map<String, String>): BaseResponse<ReceiveGoldData>

    /** POST api/earn/doublePoint {} → ReceiveGoldData */
    @FormUrlEncoded @POST("api/earn/doublePoint")
    suspend fun doublePoint(@FieldMap map: Map<String, String>): BaseResponse<ReceiveGoldData>

    /** POST api/earn/doubleSignPoint {} → ReceiveGoldData */
    @FormUrlEncoded @POST("api/earn/doubleSignPoint")
    suspend fun doubleSignPoint(@FieldMap map: Map<String, String>): BaseResponse<ReceiveGoldData>

    /** POST api/earn/tuiaGameNumber (no body) → TuiANumData */
    @POST("api/earn/tuiaGameNumber")
    suspend fun getTuiaGameNumber(): BaseResponse<TuiANumData>

    /** POST api/earn/tuiaGameNumber {} → TuiANumData */
    @FormUrlEncoded @POST("api/earn/tuiaGameNumber")
    suspend fun queryTuiaGameNumber(@FieldMap map: Map<String, String>): BaseResponse<TuiANumData>

    /** POST api/earn/withdrawItems {} → WithDrawData */
    @FormUrlEncoded @POST("api/earn/withdrawItems")
    suspend fun queryWithDrawItem(@FieldMap map: Map<String, String>): BaseResponse<WithDrawData>

    // ---- earning: games ----
    /** POST api/earn/turntableInfo {} → LuckBean */
    @FormUrlEncoded @POST("api/earn/turntableInfo")
    suspend fun turntableInfo(@FieldMap map: Map<String, String>): BaseResponse<LuckBean>

    /** POST api/earn/turntableDraw {} → GetLuckBean */
    @FormUrlEncoded @POST("api/earn/turntableDraw")
    suspend fun turntableDraw(@FieldMap map: Map<String, String>): BaseResponse<GetLuckBean>

    /** POST api/earn/barrierProgress {} → StormBean */
    @FormUrlEncoded @POST("api/earn/barrierProgress")
    suspend fun barrierProgress(@FieldMap map: Map<String, String>): BaseResponse<StormBean>

    /** POST api/earn/barrier {} → ReceiveGoldData (status 1 = phone fragment) */
    @FormUrlEncoded @POST("api/earn/barrier")
    suspend fun barrier(@FieldMap map: Map<String, String>): BaseResponse<ReceiveGoldData>

    /** POST api/earn/lotteryList {} → LotteryData */
    @FormUrlEncoded @POST("api/earn/lotteryList")
    suspend fun ongoingLotteryList(@FieldMap map: Map<String, String>): BaseResponse<LotteryData>

    /** POST api/earn/lotteryDetail {lotteryId} → LotteryDetailBean */
    @FormUrlEncoded @POST("api/earn/lotteryDetail")
    suspend fun lotteryDetail(@FieldMap map: Map<String, String>): BaseResponse<LotteryDetailBean>

    /** POST api/earn/joinLottery {lotteryId} → ReceiveGoldData (with ticketCode) */
    @FormUrlEncoded @POST("api/earn/joinLottery")
    suspend fun joinLottery(@FieldMap map: Map<String, String>): BaseResponse<ReceiveGoldData>

    /** POST api/earn/idiomExtraRewardStatus {} → IdiomExtraRewardBean */
    @FormUrlEncoded @POST("api/earn/idiomExtraRewardStatus")
    suspend fun idiomExtraRewardStatus(@FieldMap map: Map<String, String>): BaseResponse<IdiomExtraRewardBean>

    /** POST api/earn/idiomGuessDetail {number} → IdiomGuessDetail */
    @FormUrlEncoded @POST("api/earn/idiomGuessDetail")
    suspend fun idiomGuessDetail(@FieldMap map: Map<String, String>): BaseResponse<IdiomGuessDetail>

    /** POST api/earn/receiveExtraRewardPoint {number} → ReceiveGoldData */
    @FormUrlEncoded @POST("api/earn/receiveExtraRewardPoint")
    suspend fun receiveExtraRewardPoint(@FieldMap map: Map<String, String>): BaseResponse<ReceiveGoldData>

    /** POST api/earn/submitAnswer {idiomGuessId, answer} → SubmitAnswer */
    @FormUrlEncoded @POST("api/earn/submitAnswer")
    suspend fun submitAnswer(@FieldMap map: Map<String, String>): BaseResponse<SubmitAnswer>

    /** POST api/earn/certificationStatus {} → the withdraw provider's certification status (4: agreement to sign) */
    @FormUrlEncoded @POST("api/earn/certificationStatus")
    suspend fun certificationStatus(@FieldMap map: Map<String, String>): BaseResponse<Int>

    /** POST api/earn/withdrawLog {} → the latest withdrawal */
    @FormUrlEncoded @POST("api/earn/withdrawLog")
    suspend fun withdrawLog(@FieldMap map: Map<String, String>): BaseResponse<com.jallenia.base.data.model.WithdrawLogBean>

    /** POST api/earn/withdraw {uniqueCode or withdrawId (a retry), realName, mobile, idCard} → PointInfoBean */
    @FormUrlEncoded @POST("api/earn/withdraw")
    suspend fun withdraw(@FieldMap map: Map<String, String>): BaseResponse<PointInfoBean>
}
