package com.jallenia.base.data.net

/** The app API service, property form (some callers write `api.x(...)`, others `getApi().x(...)`). */
val api: ApiService get() = getApi()
