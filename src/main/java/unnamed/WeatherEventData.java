/*
 * Bundles a daily list and a forty-day trend as an immutable pair to hand between screens.
 */
package unnamed;

import com.jallenia.base.data.bean.FortyDayTrendBean;
import com.jallenia.base.data.bean.WeatherHomeBean;

import java.io.Serializable;
import java.util.List;

/** The shown city's 15-day list and 40-day trend, for the 15-day line page. */
public class WeatherEventData implements Serializable {
    /**
     * Serializing this object also serializes the list and the trend, so it succeeds only when
     * their runtime classes are serializable.
     */
    private final List<WeatherHomeBean.ItemDailyBean> dailyList;
    private final FortyDayTrendBean trend;

    public WeatherEventData(List<WeatherHomeBean.ItemDailyBean> dailyList, FortyDayTrendBean trend) {
        this.dailyList = dailyList;
        this.trend = trend;
    }

    public List<WeatherHomeBean.ItemDailyBean> getDailyList() { return dailyList; }

    public FortyDayTrendBean getTrend() { return trend; }
}
