// Server stand-in: a plain stand-in for a weather provider. Every value is computed from the request (city id,
// lon/lat) and the date by simple rules (a climate curve by latitude and season, plus a random draw seeded by
// city and day), so two cities or two days differ and one city on one day always answers the same.
package server;

import static server.Main.o;

import java.io.IOException;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.LocalDate;
import java.time.LocalDateTime;
import java.util.ArrayList;
import java.util.Base64;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.regex.Matcher;
import java.util.regex.Pattern;

final class Weather {
    /** Sky codes: skyconNum is the index, skycon the name (晴 多云 阴 小雨 中雨 大雨 暴雨 小雪 中雪 大雪 雾 霾 浮尘 大风). */
    static final String[] SKY = {"CLEAR_DAY", "PARTLY_CLOUDY_DAY", "CLOUDY", "LIGHT_RAIN", "MODERATE_RAIN", "HEAVY_RAIN",
            "STORM_RAIN", "LIGHT_SNOW", "MODERATE_SNOW", "HEAVY_SNOW", "FOG", "LIGHT_HAZE", "DUST", "WIND"};
    static final String[] WIND = {"北风", "东北风", "东风", "东南风", "南风", "西南风", "西风", "西北风"};
    static final String[] AQI_CN = {"优", "良", "轻度污染", "中度污染", "重度污染", "严重污染"};

    /** One place on one day. */
    static final class Day {
        LocalDate date;
        int max, min, am, pm, aqi, wind, windMin, windMax, humidity, uv, pressure, vis;
        String sunrise, sunset;
        boolean wet() { return (am >= 3 && am <= 9) || (pm >= 3 && pm <= 9); }
    }

    /** Where a request is: its key (city id, else lon/lat), latitude and longitude. */
    static final class Place {
        final String key; final double lat, lon;
        Place(String key, double lat, double lon) { this.key = key; this.lat = lat; this.lon = lon; }
    }

    /** The app's places (tools/city.sql, the source of its city.db): id -> name, lat, lon. */
    static final Map<String, String[]> PLACES = new HashMap<>();

    static {
        try {
            Matcher m = Pattern.compile("^\\((\\d+),'([^']*)','\\d','([^']*)','([^']*)'", Pattern.MULTILINE)
                    .matcher(Files.readString(Path.of(System.getProperty("server.places", "tools/city.sql"))));
            while (m.find()) PLACES.put(m.group(1), new String[]{m.group(2), m.group(3), m.group(4)});
        } catch (IOException e) { throw new IllegalStateException("place list", e); }
    }

    /** A place's name, lat and lon: the app's place of that id, else a city some user saved; null if neither. */
    static String[] known(String id) {
        if (PLACES.containsKey(id)) return PLACES.get(id);
        Map<?, ?> a = Earn.saved(id);
        return a == null ? null : new String[]{String.valueOf(a.get("areaName")), String.valueOf(a.get("lat")), String.valueOf(a.get("lon"))};
    }

    static String areaName(String id) { String[] k = known(id); return k == null ? "" : k[0]; }

    static Place place(Main.Req r, String idKey) {
        String id = r.get(idKey);
        String[] known = id.isEmpty() || !r.get("lat").isEmpty() ? null : known(id);
        double lat = dbl(known == null ? r.get("lat") : known[1], Double.NaN);
        double lon = dbl(known == null ? r.get("lon") : known[2], Double.NaN);
        long h = hash(id.isEmpty() ? r.get("lon") + "," + r.get("lat") : id, 0);
        // Without coordinates (given, or known for the id) the place lies somewhere in eastern China, picked by its id.
        if (Double.isNaN(lat)) lat = 22 + Math.floorMod(h, 20);
        if (Double.isNaN(lon)) lon = 104 + Math.floorMod(h >> 8, 18);
        return new Place(id.isEmpty() ? String.format("%.2f,%.2f", lon, lat) : id, lat, lon);
    }

    static double dbl(String s, double def) { try { return Double.parseDouble(s); } catch (RuntimeException e) { return def; } }

    static long hash(String s, long n) {
        long x = s.hashCode() * 0x9E3779B97F4A7C15L + n * 0xBF58476D1CE4E5B9L;
        x = (x ^ (x >>> 31)) * 0x94D049BB133111EBL;
        return x ^ (x >>> 29);
    }

    static Day day(Place p, LocalDate d) {
        Random r = new Random(hash(p.key, d.toEpochDay()));
        int doy = d.getDayOfYear();
        double lat = Math.abs(p.lat);
        double mean = 22 - 0.5 * (lat - 20) + (6 + 0.25 * lat) * Math.sin(2 * Math.PI * (doy - 105) / 365.0)
                + Math.floorMod(hash(p.key, -1), 5) - 2;
        Day w = new Day();
        w.date = d;
        w.am = sky(r, mean);
        w.pm = r.nextInt(3) == 0 ? sky(r, mean) : w.am;
        w.max = (int) Math.round(mean + 3 + r.nextInt(4) - (w.wet() ? 2 : 0));
        w.min = w.max - 5 - r.nextInt(6);
        w.aqi = 20 + r.nextInt(120) + (w.am == 11 || w.am == 12 ? 110 : 0) - (w.wet() ? 15 : 0);
        w.wind = r.nextInt(8);
        w.windMin = 1 + r.nextInt(3);
        w.windMax = w.windMin + r.nextInt(3) + (w.am == 13 ? 3 : 0);
        w.humidity = Math.min(98, 30 + r.nextInt(40) + (w.wet() ? 25 : 0));
        w.uv = w.wet() ? 1 : Math.min(10, 1 + r.nextInt(3) + (int) Math.max(0, mean / 5));
        w.pressure = 1000 + r.nextInt(25);
        w.vis = w.am == 10 || w.am == 11 ? 1 + r.nextInt(3) : 8 + r.nextInt(22);
        // Sunrise and sunset from the day length at this latitude, in China's time zone (UTC+8).
        double decl = Math.toRadians(23.44 * Math.sin(2 * Math.PI * (284 + doy) / 365.0));
        double ha = Math.toDegrees(Math.acos(Math.max(-1, Math.min(1, -Math.tan(Math.toRadians(p.lat)) * Math.tan(decl)))));
        double noon = 12 + (120 - p.lon) / 15;
        w.sunrise = hm(noon - ha / 15);
        w.sunset = hm(noon + ha / 15);
        return w;
    }

    static int sky(Random r, double mean) {
        int roll = r.nextInt(100), s;
        if (roll < 35) s = 0; else if (roll < 58) s = 1; else if (roll < 72) s = 2; else if (roll < 83) s = 3;
        else if (roll < 90) s = 4; else if (roll < 94) s = 5; else if (roll < 95) s = 6; else if (roll < 97) s = 10;
        else if (roll < 99) s = 11; else s = 13;
        if (s >= 3 && s <= 6 && mean < 1) s = Math.min(9, s + 4);
        return s;
    }

    static String hm(double h) { int m = (int) Math.round(h * 60); return String.format("%02d:%02d", m / 60, m % 60); }

    static int level(int aqi) { return aqi <= 50 ? 1 : aqi <= 100 ? 2 : aqi <= 150 ? 3 : aqi <= 200 ? 4 : aqi <= 300 ? 5 : 6; }

    /** Temperature at an hour: lowest near 02:00, highest near 14:00. */
    static int tempAt(Day w, int hour) { return (int) Math.round(w.min + (w.max - w.min) * (0.5 + 0.5 * Math.sin(2 * Math.PI * (hour - 8) / 24))); }

    static int skyAt(Day w, int hour) { return hour < 12 ? w.am : w.pm; }

    static int aqiAt(Place p, Day w, int hour) { return Math.max(5, w.aqi + (int) (hash(p.key, w.date.toEpochDay() * 24 + hour) % 15)); }

    /** The rain of the next 120 minutes, in mm/h; empty (all 0) when dry. */
    static List<Double> rain2h(Place p, LocalDateTime now) {
        Day w = day(p, now.toLocalDate());
        int sky = skyAt(w, now.getHour()), next = skyAt(w, Math.min(23, now.getHour() + 2));
        int start = sky >= 3 && sky <= 9 ? 0 : next >= 3 && next <= 9 ? 30 + (int) Math.floorMod(hash(p.key, now.getHour()), 80) : 999;
        double rate = Math.max(sky, next) >= 5 ? 8 : Math.max(sky, next) == 4 ? 3 : 0.8;
        List<Double> l = new ArrayList<>();
        for (int i = 0; i < 120; i++) l.add(i < start ? 0.0 : Math.round(rate * (0.6 + 0.4 * Math.sin(i / 9.0)) * 100) / 100.0);
        return l;
    }

    static String rainText(List<Double> l) {
        int first = -1;
        for (int i = 0; i < l.size(); i++) if (l.get(i) > 0) { first = i; break; }
        return first < 0 ? "" : first == 0 ? "正在下雨，未来两小时雨不会停" : first + "分钟后开始下雨";
    }

    /** Today's warnings: at most one, issued on stormy, windy, hazy or very hot days. */
    static List<Object> warnings(Place p, Day w) {
        String type = null, name = null;
        if (w.am == 5 || w.am == 6 || w.pm == 5 || w.pm == 6) { type = "02"; name = "暴雨"; }
        else if (w.am == 13 || w.windMax >= 6) { type = "05"; name = "大风"; }
        else if (w.am == 11) { type = "13"; name = "霾"; }
        else if (w.max >= 35) { type = "07"; name = "高温"; }
        else if (w.am == 10) { type = "12"; name = "大雾"; }
        List<Object> l = new ArrayList<>();
        if (type == null) return l;
        int lv = 1 + (int) Math.floorMod(hash(p.key, w.date.toEpochDay()), 3);
        String color = new String[]{"", "蓝色", "黄色", "橙色"}[lv];
        l.add(o("code", type + "0" + lv, "title", name + color + "预警",
                "description", "气象台" + w.date + "发布" + name + color + "预警信号，请注意防范。"));
        return l;
    }

    /** Life indices in the order of the app's grid: dressing, UV, flu, umbrella, morning sport, travel, airing, fishing. */
    static final String[] LIFE_TYPES = {"dressing", "uv", "flu", "umbrella", "morningSport", "travel", "airing", "fishing"};
    static final String[] LIFE_NAMES = {"穿衣", "紫外线", "感冒", "带伞", "晨练", "旅游", "晾晒", "钓鱼"};
    static final String[] SKY_CN = {"晴", "多云", "阴", "小雨", "中雨", "大雨", "暴雨", "小雪", "中雪", "大雪", "雾", "霾", "浮尘", "大风"};

    static String[] briefs(Day w, int t, int aqi) {
        String[] wear = {"寒冷", "冷", "较冷", "较舒适", "舒适", "热", "炎热"};
        return new String[]{wear[Math.max(0, Math.min(6, (t + 5) / 6))], w.uv > 6 ? "强" : w.uv > 3 ? "中等" : "弱",
                w.max - w.min > 9 ? "较易发" : "少发", w.wet() ? "带伞" : "不用带伞", w.wet() || aqi > 150 ? "较不宜" : "适宜",
                w.wet() || w.windMax > 5 ? "一般" : "适宜", w.wet() ? "不宜" : "适宜", w.windMax > 4 ? "不宜" : "适宜"};
    }

    /** One life index (lifeIndexType, default dressing) in detail; dressing, flu and umbrella also show yesterday and tomorrow. */
    static Object lifeDetail(Main.Req r) {
        Place p = place(r, "cityId");
        LocalDateTime now = LocalDateTime.now();
        Day w = day(p, now.toLocalDate()), y = day(p, now.toLocalDate().minusDays(1)), n = day(p, now.toLocalDate().plusDays(1));
        int i = 0;
        for (int k = 0; k < LIFE_TYPES.length; k++) if (LIFE_TYPES[k].equals(r.get("lifeIndexType"))) i = k;
        String brief = briefs(w, tempAt(w, now.getHour()), aqiAt(p, w, now.getHour()))[i];
        List<Object> items = new ArrayList<>();
        items.add(o("key", "温度", "value", w.min + "~" + w.max + "°"));
        items.add(o("key", "湿度", "value", w.humidity + "%"));
        items.add(o("key", "风力", "value", w.windMin + "-" + w.windMax + "级"));
        items.add(o("key", "紫外线", "value", String.valueOf(w.uv)));
        return o("cityName", areaName(p.key), "title", LIFE_NAMES[i] + "指数", "brief", brief,
                "detail", String.format("今天%s，气温%d~%d°，湿度%d%%，%s%d-%d级，%s指数为“%s”。", SKY_CN[w.am], w.min, w.max,
                        w.humidity, WIND[w.wind], w.windMin, w.windMax, LIFE_NAMES[i], brief),
                "tips", LIFE_NAMES[i] + "建议：" + brief, "showYtWeather", i == 0 || i == 2 || i == 3 ? 1 : 0,
                "ySkyconDesc", SKY_CN[y.am], "yTemp", y.min + "~" + y.max + "°", "ySkycon", SKY[y.am],
                "tSkyconDesc", SKY_CN[n.am], "tTemp", n.min + "~" + n.max + "°", "tSkycon", SKY[n.am], "indexList", items);
    }

    static Map<String, Object> realtime(Place p, LocalDateTime now) {
        Day w = day(p, now.toLocalDate());
        int h = now.getHour(), aqi = aqiAt(p, w, h);
        List<Object> life = new ArrayList<>();
        int t = tempAt(w, h);
        for (String b : briefs(w, t, aqi)) life.add(o("brief", b, "isWebPage", false));
        List<Object> warn = warnings(p, w);
        return o("skycon", SKY[skyAt(w, h)], "temperature", String.valueOf(t),
                "aqi", aqi, "aqiEnum", level(aqi), "windSpeed", w.windMin, "windDirection", WIND[w.wind],
                "humidity", w.humidity + "%", "alertShortTitle", warn.isEmpty() ? "" : ((Map<?, ?>) warn.get(0)).get("title"),
                "skyconDescription", rainText(rain2h(p, now)), "lifeList", life);
    }

    static Map<String, Object> daily(Day w) {
        return o("date", w.date.toString(), "maxTemperature", w.max, "minTemperature", w.min,
                "morningSkyconNum", w.am, "afternoonSkyconNum", w.pm, "airQuality", level(w.aqi),
                "windDescNum", w.wind, "maxWind", w.windMax, "minWind", w.windMin);
    }

    static Object home(Main.Req r) {
        Place p = place(r, "cityId");
        LocalDateTime now = LocalDateTime.now();
        List<Object> days = new ArrayList<>(), hours = new ArrayList<>();
        int maxTop = -99, minTop = 99, maxBottom = -99, minBottom = 99;
        for (int i = -1; i < 15; i++) {
            Day w = day(p, now.toLocalDate().plusDays(i));
            days.add(daily(w));
            maxTop = Math.max(maxTop, w.max); minTop = Math.min(minTop, w.max);
            maxBottom = Math.max(maxBottom, w.min); minBottom = Math.min(minBottom, w.min);
        }
        for (int i = 0; i < 24; i++) {
            LocalDateTime t = now.plusHours(i);
            Day w = day(p, t.toLocalDate());
            hours.add(o("time", String.format("%02d:00", t.getHour()), "temperature", tempAt(w, t.getHour()),
                    "skycon", SKY[skyAt(w, t.getHour())]));
        }
        return o("realtimeData", realtime(p, now), "weatherDailyList", days, "hourlyList", hours,
                "maxTop", maxTop, "minTop", minTop, "maxBottom", maxBottom, "minBottom", minBottom);
    }

    /** The 15-day page: yesterday to 14 days ahead, each with its details and eight three-hour slots (today's from now). */
    static Object fifteen(Main.Req r) {
        Place p = place(r, "cityId");
        LocalDateTime now = LocalDateTime.now();
        int maxTop = -99, minTop = 99;
        for (int i = -1; i < 15; i++) {
            Day w = day(p, now.toLocalDate().plusDays(i));
            maxTop = Math.max(maxTop, w.max); minTop = Math.min(minTop, w.min);
        }
        List<Object> days = new ArrayList<>();
        for (int i = -1; i < 15; i++) {
            Day w = day(p, now.toLocalDate().plusDays(i));
            List<Object> slots = new ArrayList<>();
            for (int k = 0, first = i == 0 ? now.getHour() / 3 * 3 : 0; k < 8; k++) {
                int h = (first + k * 3) % 24;
                slots.add(o("temperature", String.valueOf(tempAt(w, h)), "windDescNum", w.wind, "windSpeed", h >= 12 && h < 18 ? w.windMax : w.windMin,
                        "airQuality", level(aqiAt(p, w, h)), "skyconNum", skyAt(w, h)));
            }
            Map<String, Object> d = daily(w);
            d.putAll(o("airQualityNum", w.aqi, "humidity", String.valueOf(w.humidity), "ultraviolet", w.uv > 6 ? "强" : w.uv > 3 ? "中等" : "弱",
                    "pressure", String.valueOf(w.pressure), "visibility", String.valueOf(w.vis), "sunRise", w.sunrise, "sunSet", w.sunset,
                    "futureWeatherList", slots, "maxTop", maxTop, "minTop", minTop));
            days.add(d);
        }
        return o("weatherDailyList", days);
    }

    static Object forty(Main.Req r) {
        Place p = place(r, "cityId");
        LocalDate d = LocalDate.now();
        int up = 0, drop = 0, rain = 0, sum = 0, prev = day(p, d.minusDays(1)).max;
        for (int i = 0; i < 40; i++) {
            Day w = day(p, d.plusDays(i));
            if (w.max - prev >= 3) up++;
            if (prev - w.max >= 3) drop++;
            if (w.wet()) rain++;
            sum += w.max + w.min;
            prev = w.max;
        }
        return o("upTempDay", up, "dropTempDay", drop, "rainDay", rain, "avgTemp", String.valueOf(Math.round(sum / 80.0)));
    }

    static Object detail(Main.Req r) {
        Place p = place(r, "cityId");
        LocalDateTime now = LocalDateTime.now();
        Day w = day(p, now.toLocalDate());
        int h = now.getHour(), aqi = aqiAt(p, w, h), t = tempAt(w, h);
        return o("temp", t, "apparenTemp", t - (w.windMin > 2 ? 2 : 0) + (w.humidity > 80 ? 1 : 0), "skycon", SKY[skyAt(w, h)],
                "windDirection", w.wind * 45.0, "windSpeed", w.windMin, "humidity", w.humidity + "%",
                "ultraviolet", String.valueOf(w.uv), "pressure", w.pressure + "hPa", "visibility", w.vis + "km",
                "aqi", aqi, "aqiEnum", level(aqi), "updateTime", String.format("%02d:%02d", h, now.getMinute()),
                "aqiSuggestDesc", aqi <= 100 ? "空气质量令人满意，各类人群可正常活动" : "敏感人群应减少户外活动",
                "pm25", aqi * 7 / 10, "pm10", aqi, "so2", 3 + aqi / 20, "no2", 10 + aqi / 6, "co", String.format("%.1f", 0.3 + aqi / 200.0), "o3", 30 + aqi / 3);
    }

    static Object airHour(Main.Req r) {
        Place p = place(r, "cityId");
        LocalDateTime now = LocalDateTime.now();
        List<Object> l = new ArrayList<>();
        int max = 0, min = 999;
        for (int i = 0; i < 24; i++) {
            LocalDateTime t = now.plusHours(i);
            int a = aqiAt(p, day(p, t.toLocalDate()), t.getHour());
            max = Math.max(max, a); min = Math.min(min, a);
            l.add(o("datetime", String.format("%02d:00", t.getHour()), "temperature", String.valueOf(a), "aqiEnum", level(a)));
        }
        return o("list", l, "maxTop", max, "minTop", min, "maxBottom", min, "minBottom", min);
    }

    static Object minuteRain(Main.Req r) {
        List<Double> l = rain2h(place(r, "cityId"), LocalDateTime.now());
        String d = rainText(l);
        return o("description", d.isEmpty() ? "未来两小时不会下雨" : d, "precipitation2h", l);
    }

    static Object contrast(Main.Req r) {
        List<Object> l = new ArrayList<>();
        for (String k : new String[]{"areaId", "areaIdTwo"}) {
            Place p = place(r, k);
            Day w = day(p, LocalDate.now());
            l.add(o("address", areaName(p.key), "maxTemperature", w.max, "minTemperature", w.min,
                    "skyCon", SKY[w.am], "airQualityDesc", AQI_CN[level(w.aqi) - 1],
                    "humidity", w.humidity + "%", "ultraviolet", w.uv > 6 ? "强" : w.uv > 3 ? "中等" : "弱"));
        }
        return l;
    }

    /** Text to speech: a data URL (its first 22 characters are "data:audio/mp3;base64,") of silent MP3 frames, one per 4 characters. */
    static Object speech(Main.Req r) {
        int frames = Math.max(1, r.get("text").length() / 4);
        byte[] mp3 = new byte[417 * frames];
        for (int i = 0; i < frames; i++) { mp3[i * 417] = (byte) 0xFF; mp3[i * 417 + 1] = (byte) 0xFB; mp3[i * 417 + 2] = (byte) 0x90; mp3[i * 417 + 3] = 0x64; }
        return new Main.Raw("data:audio/mp3;base64," + Base64.getEncoder().encodeToString(mp3));
    }

    static void register() {
        Map<String, Main.H> m = Main.routes;
        m.put("api/weather/home", Weather::home);
        m.put("api/weather/fortyDayTrend", Weather::forty);
        m.put("api/weather/fifteenDay", Weather::fifteen);
        m.put("api/weather/currentDetail", Weather::detail);
        m.put("api/weather/airQualityHour", Weather::airHour);
        m.put("api/weather/minuteRain", Weather::minuteRain);
        m.put("api/weather/lifeIndexDetail", Weather::lifeDetail);
        m.put("api/city/areaContrast", Weather::contrast);
        m.put("api/weather/text2audio", Weather::speech);
        m.put("api/weather/todaySun", r -> {
            Day w = day(place(r, "areaId"), LocalDate.now());
            return o("sunrise", w.sunrise, "sunset", w.sunset);
        });
        m.put("api/weather/todaySkycon", r -> {
            Day w = day(place(r, "cityId"), LocalDate.now());
            return o("skyconNum", w.am, "maxTemperature", w.max, "minTemperature", w.min);
        });
        m.put("api/weather/warning", r -> {
            Place p = place(r, "cityId");
            return o("list", warnings(p, day(p, LocalDate.now())));
        });
    }

    private Weather() {}
}
