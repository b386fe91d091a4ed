/*
 * These switches follow AppModeChecker at call time. City management is tied to simple mode and
 * the city cache to fifteen-day mode. The ad-refresh and member switches are fixed to false.
 */
package unnamed

/**
 * Home-page behaviour by channel (the UI modes of AppModeChecker): in the simple layout the cities
 * are managed from the "我的" tab, and the simple and fifteen-day layouts keep the shown city for
 * the task centre ("city_bean"). No channel of this app refreshes ads on a switch or is a
 * member channel.
 */
object ChannelConfig {
    fun isMineCityChannel(): Boolean = AppModeChecker.isSimpleMode()
    fun isCityCacheChannel(): Boolean = AppModeChecker.isFifteenDayMode()
    fun isAdRefreshChannel(): Boolean = false
    fun isMemberChannel(): Boolean = false
}
