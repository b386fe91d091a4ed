/*
 * Persists the signed-in account as Gson JSON strings in the default MMKV. Member and binding
 * questions are answered by reading those strings back on every call, so nothing is cached in
 * memory. Setting null removes the stored entry, so later reads return null and the token becomes
 * empty.
 */
package com.jallenia.base.manager

import com.google.gson.Gson
import com.jallenia.base.data.bean.LoginInfoBean
import com.jallenia.base.data.bean.UserInfoBean
import com.jallenia.base.data.bean.VipInfoBean
import com.jallenia.base.util.TimeUtil
import com.tencent.mmkv.MMKV

/**
 * The signed-in account, kept in MMKV: the login reply (token, user), the server's member info,
 * the start of a member experience (trial) and the new-user red packet flag.
 * Paying member only when the server's member info says so (isMember == 1); a trial lasts until
 * the end of the day it started (or until it is set back to 0).
 */
object LoginManager {
    private const val KEY_LOGIN_INFO = "login_info"
    private const val KEY_MEMBER_INFO = "member_info"
    private const val KEY_EXPERIENCE_TIME = "member_experience_time"
    private const val KEY_NEW_REDPACKET = "receive_new_redpacket"
    private val gson = Gson()
    private val mmkv: MMKV get() = MMKV.defaultMMKV()

    /**
     * An absent key gives null without touching Gson.
     */
    private fun <T> read(key: String, type: Class<T>): T? = mmkv.decodeString(key)?.let { gson.fromJson(it, type) }

    private fun write(key: String, value: Any?) {
        if (value == null) mmkv.removeValueForKey(key) else mmkv.encode(key, gson.toJson(value))
    }

    private fun loginInfo(): LoginInfoBean? = read(KEY_LOGIN_INFO, LoginInfoBean::class.java)

    private fun memberInfo(): VipInfoBean? = read(KEY_MEMBER_INFO, VipInfoBean::class.java)

    fun setLoginInfo(info: LoginInfoBean?) = write(KEY_LOGIN_INFO, info)

    /**
     * Logged in means a non-empty token in the stored login info; a stored reply without a token
     * counts as logged out.
     */
    fun isLogin(): Boolean = token.isNotEmpty()

    /** the login token, "" when not logged in */
    val token: String get() = loginInfo()?.token ?: ""

    val userInfo: UserInfoBean? get() = loginInfo()?.userInfo

    fun isBindMobile(): Boolean = !userInfo?.mobile.isNullOrEmpty()

    fun isBindWeChat(): Boolean = !userInfo?.openId.isNullOrEmpty()

    fun setMemberInfo(info: VipInfoBean?) = write(KEY_MEMBER_INFO, info)

    fun isPaymentMember(): Boolean = memberInfo()?.isMember == 1

    /** end of the paid membership, epoch milliseconds (0 when unknown) */
    fun getMemberExpireTime(): Long = memberInfo()?.memberExceedTime ?: 0L

    fun getMemberExperienceTime(): Long = mmkv.decodeLong(KEY_EXPERIENCE_TIME, 0L)

    /** start of a member experience, epoch milliseconds; 0 ends it */
    fun setMemberExperienceTime(time: Long) {
        mmkv.encode(KEY_EXPERIENCE_TIME, time)
    }

    /**
     * Example: a trial set at 09:00 today counts until local midnight. The next day isToday fails
     * and the trial lapses without being reset.
     */
    fun isTemporaryMember(): Boolean = getMemberExperienceTime().let { it > 0 && TimeUtil.isToday(it) }

    /**
     * Either source is enough, so a paying member is also a member on days without a trial.
     */
    fun isMember(): Boolean = isPaymentMember() || isTemporaryMember()

    /** whether the new-user red packet may still be offered */
    var receiveNewRedpacket: Boolean
        get() = mmkv.decodeBool(KEY_NEW_REDPACKET, true)
        set(value) {
            // Stored as a boolean under its own key; the getter's default of true applies only
            // until the first write.
            mmkv.encode(KEY_NEW_REDPACKET, value)
        }
}
