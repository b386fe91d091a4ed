package com.jallenia.base.data.net

import com.jallenia.base.data.bean.IpBean
import retrofit2.http.GET

/** The external-IP echo service (base URL: setting `ip_base_url`); plain JSON, no envelope. */
interface IpApiService {
    /** GET ip → {"origin": "<caller's address>"} */
    @GET("ip")
    suspend fun getExternalIP(): IpBean
}
