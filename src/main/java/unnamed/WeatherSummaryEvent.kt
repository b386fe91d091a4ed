package unnamed

import com.jallenia.base.data.bean.WeatherHomeBean

/** A page's weather has arrived: the realtime values and the day shown in the notification. */
class WeatherSummaryEvent(val realTime: WeatherHomeBean.RealTimeBean, val daily: WeatherHomeBean.ItemDailyBean)
