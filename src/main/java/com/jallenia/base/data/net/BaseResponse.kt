package com.jallenia.base.data.net

/** The envelope every app/ad API reply carries: code ([SUCCESS_CODE] when accepted), msg, data. */
@Suppress("UNCHECKED_CAST")
class BaseResponse<T>(val code: Int = 0, val msg: String? = null, val data: T = null as T)
