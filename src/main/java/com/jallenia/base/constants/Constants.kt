/*
 * Holds app-wide constants. The three LIFE_ arrays are parallel and indexed by home grid position.
 * Positions past the eight server indices map to LIFE_WEB_URL by subtracting eight: position 9,
 * 空气资讯, uses LIFE_WEB_URL[1], the air page, and key life_web_air.
 */
package com.jallenia.base.constants

import com.jallenia.base.R

/**
 * The arrays are val, but their elements can still be written, and a change made anywhere is seen
 * by every screen.
 */
object Constants {
    /** the app's id on the account server (withdraw rules page) */
    const val projectId = "65"

    /** cities governed directly, added as a whole when picked (names as in the city table) */
    val MUNICIPALITY_ARR = arrayOf("北京市", "天津市", "上海市", "重庆市")

    /**
     * The home page's life grid: first the server's eight life indices (in this order), then one
     * web page per [LIFE_WEB_URL]. Names and icons follow the grid's positions.
     */
    val LIFE_NAME = arrayOf("穿衣", "紫外线", "感冒", "带伞", "晨练", "旅游", "晾晒", "钓鱼", "气温资讯", "空气资讯", "幸运抽奖", "天天红包")

    /**
     * Keeps the same length and order as LIFE_NAME, twelve entries, so position 1 pairs 紫外线 with
     * icon_life_uv and key uv. Adding a web page needs one more entry in all four LIFE_ arrays, or
     * the positions fall out of step.
     */
    val LIFE_ICON = intArrayOf(
        R.drawable.icon_life_dressing, R.drawable.icon_life_uv, R.drawable.icon_life_flu,
        R.drawable.icon_life_umbrella, R.drawable.icon_life_morning_sport, R.drawable.icon_life_travel,
        R.drawable.icon_life_airing, R.drawable.icon_life_fishing,
        R.drawable.icon_life_web_temperature, R.drawable.icon_life_web_air, R.drawable.icon_life_web_lucky,
        R.drawable.icon_life_web_redpacket
    )

    /**
     * Per grid position: the life index type (LifeDetailActivity's "lifeIndexType") of the eight
     * indices, then the analytics event of each web page.
     */
    val LIFE_UMENG_KEY = arrayOf(
        "dressing", "uv", "flu", "umbrella", "morningSport", "travel", "airing", "fishing",
        "life_web_temperature", "life_web_air", "life_web_lucky", "life_web_redpacket"
    )

    /** outside web pages of the life grid and the earn tab: temperature, air, lucky draw, red packets */
    val LIFE_WEB_URL = arrayOf(
        "https://weather-service.example/life/temperature",
        "https://weather-service.example/life/air",
        "https://weather-service.example/life/lucky",
        "https://weather-service.example/life/redpacket"
    )
}
