/*
 * Maps weather codes to display text and drawable ids through parallel arrays, where one index
 * serves each code. A sky condition is looked up by name or by index, an AQI by its 1-based level,
 * and a warning by a code whose first two characters give the type and the rest the level. Every
 * lookup clamps its index into range instead of failing. An unknown or too-low code therefore
 * shows the first entry, and a too-high code shows the last.
 */
package unnamed

import android.widget.ImageView
import com.frkjwys.fulltimeweather.R

/**
 * The weather code tables: sky condition (skycon name, or its index skyconNum), AQI level
 * (aqiEnum 1..6), wind direction (degrees) and warning code (type + level, e.g. "0202" = 暴雨黄色)
 * to the text and drawable the screens show.
 */
object WeatherIconUtils {
    /**
     * SKYCON, SKYCON_TEXT and SKYCON_ICON must keep the same order and length, because one index
     * reads all three.
     */
    private val SKYCON = arrayOf(
        "CLEAR_DAY", "PARTLY_CLOUDY_DAY", "CLOUDY", "LIGHT_RAIN", "MODERATE_RAIN", "HEAVY_RAIN",
        "STORM_RAIN", "LIGHT_SNOW", "MODERATE_SNOW", "HEAVY_SNOW", "FOG", "LIGHT_HAZE", "DUST", "WIND"
    )
    private val SKYCON_TEXT = arrayOf(
        "晴", "多云", "阴", "小雨", "中雨", "大雨", "暴雨", "小雪", "中雪", "大雪", "雾", "霾", "浮尘", "大风"
    )
    private val SKYCON_ICON = intArrayOf(
        R.drawable.icon_skycon_clear, R.drawable.icon_skycon_partly_cloudy, R.drawable.icon_skycon_cloudy,
        R.drawable.icon_skycon_light_rain, R.drawable.icon_skycon_moderate_rain, R.drawable.icon_skycon_heavy_rain,
        R.drawable.icon_skycon_storm_rain, R.drawable.icon_skycon_light_snow, R.drawable.icon_skycon_moderate_snow,
        R.drawable.icon_skycon_heavy_snow, R.drawable.icon_skycon_fog, R.drawable.icon_skycon_haze,
        R.drawable.icon_skycon_dust, R.drawable.icon_skycon_wind
    )
    /**
     * AQI_TEXT, AQI_ICON and AQI_BACKGROUND are parallel in the same way and are indexed by
     * aqiEnum - 1.
     */
    private val AQI_TEXT = arrayOf("优", "良", "轻度污染", "中度污染", "重度污染", "严重污染")
    private val AQI_ICON = intArrayOf(
        R.drawable.icon_aqi_1, R.drawable.icon_aqi_2, R.drawable.icon_aqi_3,
        R.drawable.icon_aqi_4, R.drawable.icon_aqi_5, R.drawable.icon_aqi_6
    )
    private val AQI_BACKGROUND = intArrayOf(
        R.drawable.bg_aqi_1, R.drawable.bg_aqi_2, R.drawable.bg_aqi_3,
        R.drawable.bg_aqi_4, R.drawable.bg_aqi_5, R.drawable.bg_aqi_6
    )
    /**
     * Lists eight directions clockwise from north, 45 degrees apart.
     */
    private val WIND = arrayOf("北风", "东北风", "东风", "东南风", "南风", "西南风", "西风", "西北风")
    private val WARNING_TYPE = arrayOf(
        "台风", "暴雨", "暴雪", "寒潮", "大风", "沙尘暴", "高温", "干旱", "雷电", "冰雹", "霜冻", "大雾", "霾", "道路结冰"
    )
    /**
     * Indexed by warning level 1..4, less one; WARNING_BACKGROUND follows the same order.
     */
    private val WARNING_LEVEL = arrayOf("蓝色", "黄色", "橙色", "红色")
    private val WARNING_BACKGROUND = intArrayOf(
        R.drawable.bg_warning_blue, R.drawable.bg_warning_yellow, R.drawable.bg_warning_orange, R.drawable.bg_warning_red
    )

    /**
     * indexOf gives -1 for an unknown name, which is clamped to 0, so the name reads as CLEAR_DAY
     * (晴).
     */
    private fun skyconIndex(skycon: String): Int = SKYCON.indexOf(skycon).coerceAtLeast(0)

    fun getSkyconText(skycon: String): String = SKYCON_TEXT[skyconIndex(skycon)]

    /** The skycon name of the server's skyconNum. */
    fun toSkycon(skyconNum: Int): String = SKYCON[skyconNum.coerceIn(0, SKYCON.size - 1)]

    fun getSkyconText(skyconNum: Int): String = SKYCON_TEXT[skyconNum.coerceIn(0, SKYCON.size - 1)]

    /** skyconNum (the index of the server's code table) to its skycon name. */
    fun getSkycon(skyconNum: Int): String = SKYCON[skyconNum.coerceIn(0, SKYCON.size - 1)]

    /** windDescNum (0..7 from north, clockwise) to the direction's name. */
    fun getWindDirection(windDescNum: Int): String = WIND[windDescNum.coerceIn(0, WIND.size - 1)]

    fun getSkyconIcon(skyconNum: Int): Int = SKYCON_ICON[skyconNum.coerceIn(0, SKYCON.size - 1)]

    fun getSkyconIcon(skycon: String): Int = SKYCON_ICON[skyconIndex(skycon)]

    fun setSkyconIcon(imageView: ImageView, skycon: String) {
        // Converts the name to an index and then uses the Int overload, so an unknown name shows
        // the clear-sky icon.
        imageView.setImageResource(getSkyconIcon(skyconIndex(skycon)))
    }

    /** Wind direction in degrees (0 = north, clockwise) to one of the eight directions. */
    fun getWindDirectionText(degrees: String): String {
        // A non-numeric string gives an empty text.
        val d = degrees.toDoubleOrNull() ?: return ""
        // Normalizes the angle into 0..360, rounds it to the nearest 45-degree step, and wraps
        // step 8 back to north. For example, "350" gives 7.78, which rounds to 8, and 8 % 8 = 0
        // gives 北风. Likewise "-90" becomes 270, and 270 / 45 = 6 gives 西风.
        return WIND[(Math.round(((d % 360) + 360) % 360 / 45.0).toInt()) % 8]
    }

    /**
     * Maps aqiEnum 1..6 to index 0..5; a value of 0 or below reads as 优, and 7 or above reads as
     * 严重污染.
     */
    private fun aqiIndex(aqiEnum: Int) = (aqiEnum - 1).coerceIn(0, AQI_TEXT.size - 1)

    fun getAqiText(aqiEnum: Int): String = AQI_TEXT[aqiIndex(aqiEnum)]

    fun getAqiIcon(aqiEnum: Int): Int = AQI_ICON[aqiIndex(aqiEnum)]

    fun getAqiBackground(aqiEnum: Int): Int = AQI_BACKGROUND[aqiIndex(aqiEnum)]

    /**
     * The first two characters give the 1-based type: "0202" gives 2, index 1, 暴雨. A non-number
     * falls back to type 1.
     */
    private fun warningType(code: String) = (code.take(2).toIntOrNull() ?: 1).coerceIn(1, WARNING_TYPE.size) - 1

    /**
     * Everything after the first two characters is the level: "0202" gives 2, index 1, 黄色. A code
     * of two characters or fewer gives level 1.
     */
    private fun warningLevel(code: String) = (code.drop(2).toIntOrNull() ?: 1).coerceIn(1, WARNING_LEVEL.size) - 1

    fun getWarningType(code: String): String = WARNING_TYPE[warningType(code)]

    fun getWarningLevel(code: String): String = WARNING_LEVEL[warningLevel(code)]

    fun getWarningIcon(code: String): Int = R.drawable.icon_warning

    fun getWarningBackground(code: String): Int = WARNING_BACKGROUND[warningLevel(code)]
}
