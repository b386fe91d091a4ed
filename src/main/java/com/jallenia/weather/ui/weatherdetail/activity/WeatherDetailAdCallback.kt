/*
 * Empty AdManager callback that WeatherDetailActivity registers. Success and error are both
 * ignored.
 */
package com.jallenia.weather.ui.weatherdetail.activity

import unnamed.AdManager

class WeatherDetailAdCallback : AdManager.Callback {
    //成功
    override fun onSuccess() {
        //展示成功
    }

    override fun onError(error: String) {
        //展示失败
    }
}
