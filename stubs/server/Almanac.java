// Server stand-in: calendar calls (holidays, today in history, yi/ji day search) and the data file beside it
// (stubs/server/data.txt: idioms, idiom questions, history entries, the ad service's switches and blacklist). The
// almanac values are plain rules: the day's stem-branch counts on from a known 甲子 day (1949-10-01), the month's
// from the solar-term dates; the lunar date from new moons and the sun's longitude (low-precision astronomical
// series, Beijing time).
package server;

import static server.Main.o;

import java.io.IOException;
import java.io.InputStream;
import java.nio.charset.StandardCharsets;
import java.nio.file.Files;
import java.nio.file.Path;
import java.time.DayOfWeek;
import java.time.LocalDate;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;

final class Almanac {
    static final Map<String, String[]> idioms = new HashMap<>();
    static final List<String[]> questions = new ArrayList<>(), history = new ArrayList<>();
    static final String GAN = "甲乙丙丁戊己庚辛壬癸", ZHI = "子丑寅卯辰巳午未申酉戌亥", ANIMAL = "鼠牛虎兔龙蛇马羊猴鸡狗猪";
    static final String[] JIANCHU = {"建", "除", "满", "平", "定", "执", "破", "危", "成", "收", "开", "闭"};
    static final String[] GODS = {"青龙", "明堂", "天刑", "朱雀", "金匮", "天德", "白虎", "玉堂", "天牢", "玄武", "司命", "勾陈"};
    static final String GOOD_GODS = "青龙明堂金匮天德玉堂司命";
    /** The day of each month on which its solar term (节) begins, roughly. */
    static final int[] JIE = {6, 4, 6, 5, 6, 6, 7, 8, 8, 8, 7, 7};
    static final LocalDate JIAZI = LocalDate.of(1949, 10, 1);
    /** The 28 mansions (星宿), one a day in this order; 2000-01-01 was 胃 (index 16). */
    static final String XIU = "角亢氐房心尾箕斗牛女虚危室壁奎娄胃昴毕觜参井鬼柳星张翼轸";
    static final LocalDate XIU_DAY = LocalDate.of(2000, 1, 1);
    /** The ad service's data: the ad switch of each channel (S channel on|off), the blacklisted devices (B id). */
    static final Map<String, Boolean> adSwitches = new HashMap<>();
    static final List<String> blacklisted = new ArrayList<>();

    static {
        try (InputStream in = open()) {
            for (String line : new String(in.readAllBytes(), StandardCharsets.UTF_8).split("\n")) {
                if (line.length() < 3) continue;
                String[] f = line.substring(2).trim().split("\\|");
                switch (line.charAt(0)) {
                    case 'I': idioms.put(f[0], new String[]{f[1], f[2]}); break;
                    case 'Q': questions.add(f[0].split(" ")); break;
                    case 'H': history.add(f); break;
                    case 'S': adSwitches.put(f[0].split(" ")[0], f[0].endsWith(" on")); break;
                    case 'B': blacklisted.add(f[0]); break;
                    default:
                }
            }
        } catch (IOException e) { throw new IllegalStateException("server data file", e); }
    }

    static InputStream open() throws IOException {
        InputStream in = Almanac.class.getResourceAsStream("data.txt");
        if (in != null) return in;
        Path p = Path.of(System.getProperty("server.data", "stubs/server/data.txt"));
        return Files.newInputStream(p);
    }

    /** The character two idioms of a question share (the crossing cell, which is the answer). */
    static char cross(String a, String b) {
        for (char c : a.toCharArray()) if (b.indexOf(c) >= 0) return c;
        throw new IllegalStateException(a + "/" + b);
    }

    /** The statutory days off (since 2025): 元旦 1, 春节 4 (除夕 to 初三), 清明 1, 劳动节 2, 端午 1, 中秋 1, 国庆 3. */
    static Object holidays(Main.Req r) {
        int y = r.num("year", LocalDate.now().getYear()), mo = r.num("month", LocalDate.now().getMonthValue());
        int yy = y % 100, qingming = (int) (yy * 0.2422 + 4.81) - yy / 4;
        Map<String, List<Object>> by = new java.util.LinkedHashMap<>();
        for (LocalDate d = LocalDate.of(y, mo, 1); d.getMonthValue() == mo; d = d.plusDays(1)) {
            String md = mo + "-" + d.getDayOfMonth(), l = String.join("", lunar(d)), next = String.join("", lunar(d.plusDays(1)));
            String f = md.equals("1-1") ? "元旦" : md.equals("4-" + qingming) ? "清明节" : md.matches("5-[12]") ? "劳动节"
                    : md.matches("10-[123]") ? "国庆节" : l.matches("正月初[一二三]") || next.equals("正月初一") ? "春节"
                    : l.equals("五月初五") ? "端午节" : l.equals("八月十五") ? "中秋节" : null;
            if (f != null) by.computeIfAbsent(f, k -> new ArrayList<>()).add(o("date", y + "-" + md, "status", 1));
        }
        List<Object> out = new ArrayList<>();
        by.forEach((f, days) -> out.add(o("festival", f, "list", days)));
        return out;
    }

    /** The events of this month and day; on a day without one, the nearest entries with their own dates. */
    static Object today(Main.Req r) {
        int mo = r.num("month", 1), d = r.num("day", 1), key = mo * 31 + d;
        List<Object> l = new ArrayList<>();
        for (String[] h : history) if (md(h[0]) == key) l.add(o("date", h[0], "title", h[1]));
        if (!l.isEmpty()) return l;
        List<String[]> s = new ArrayList<>(history);
        s.sort((a, b) -> Math.floorMod(md(a[0]) - key, 31 * 13) - Math.floorMod(md(b[0]) - key, 31 * 13));
        for (String[] h : s.subList(0, 3)) l.add(o("date", h[0], "title", h[1]));
        return l;
    }

    static int md(String date) { return Integer.parseInt(date.substring(5, 7)) * 31 + Integer.parseInt(date.substring(8, 10)); }

    static String gz(int i) { return "" + GAN.charAt(Math.floorMod(i, 10)) + ZHI.charAt(Math.floorMod(i, 12)); }

    /** 宜 an item on a 黄道 day picked by the item, 忌 it on a 黑道 day picked the same way. */
    static Object yiJi(Main.Req r) {
        boolean yi = !"2".equals(r.get("searchType"));
        String item = r.get("searchValue");
        LocalDate from = LocalDate.parse(r.get("startDate")), to = LocalDate.parse(r.get("endDate"));
        boolean weekend = "1".equals(r.get("justLookWeekend"));
        List<Object> l = new ArrayList<>();
        for (LocalDate d = from; !d.isAfter(to) && l.size() < 400; d = d.plusDays(1)) {
            if (weekend && d.getDayOfWeek() != DayOfWeek.SATURDAY && d.getDayOfWeek() != DayOfWeek.SUNDAY) continue;
            int day = (int) Math.floorMod(d.toEpochDay() - JIAZI.toEpochDay(), 60L);
            // The month branch changes at each month's solar term; the year at 立春 (Feb).
            int m = d.getDayOfMonth() >= JIE[d.getMonthValue() - 1] ? d.getMonthValue() : d.getMonthValue() - 1;
            int year = m >= 2 ? d.getYear() : d.getYear() - 1, mb = Math.floorMod(m, 12);
            int yearGz = Math.floorMod(year - 4, 60), monthStem = (yearGz % 5) * 2 + 2 + Math.floorMod(mb - 2, 12);
            String god = GODS[Math.floorMod(day % 12 - Math.floorMod(mb - 2, 6) * 2, 12)];
            if (GOOD_GODS.contains(god) != yi || Math.floorMod(Weather.hash(item, d.toEpochDay()), 3) == 0) continue;
            l.add(o("year", String.valueOf(d.getYear()), "month", String.valueOf(d.getMonthValue()), "day", String.valueOf(d.getDayOfMonth()),
                    "week", "" + "一二三四五六日".charAt(d.getDayOfWeek().getValue() - 1), "dayStr", d.toString(),
                    "lunarMonth", lunar(d)[0], "lunarDay", lunar(d)[1], "yearGanzhi", gz(yearGz), "monthGanzhi", "" + GAN.charAt(monthStem % 10) + ZHI.charAt(mb),
                    "dayGanzhi", gz(day), "shengxiao", String.valueOf(ANIMAL.charAt(yearGz % 12)), "zhishen", god,
                    "jcshiershen", JIANCHU[Math.floorMod(day % 12 - mb, 12)],
                    "xingsu", String.valueOf(XIU.charAt(Math.floorMod(d.toEpochDay() - XIU_DAY.toEpochDay() + 16, 28)))));
        }
        return o("yiJiDesc", (yi ? "宜" : "忌") + item + "的日子", "totalDayNum", l.size(), "listYiJi", l);
    }

    // ---- lunar date: months start on the Beijing day of a new moon; the month holding the winter solstice is
    // the 11th; in a year of 13 months the first month without a principal solar term is the leap month.
    static double newMoon(long k) {
        double t = k / 1236.85, r = Math.PI / 180, e = 1 - 0.002516 * t;
        double m = (2.5534 + 29.1053567 * k) * r, mp = (201.5643 + 385.81693528 * k + 0.0107582 * t * t) * r;
        double f = (160.7108 + 390.67050284 * k - 0.0016118 * t * t) * r, om = (124.7746 - 1.56375588 * k) * r;
        return 2451550.09766 + 29.530588861 * k + 0.00015437 * t * t - 0.4072 * Math.sin(mp) + 0.17241 * e * Math.sin(m)
                + 0.01608 * Math.sin(2 * mp) + 0.01039 * Math.sin(2 * f) + 0.00739 * e * Math.sin(mp - m) - 0.00514 * e * Math.sin(mp + m)
                + 0.00208 * e * e * Math.sin(2 * m) - 0.00111 * Math.sin(mp - 2 * f) - 0.00057 * Math.sin(mp + 2 * f)
                + 0.00056 * e * Math.sin(2 * mp + m) - 0.00042 * Math.sin(3 * mp) + 0.00042 * e * Math.sin(m + 2 * f)
                + 0.00038 * e * Math.sin(m - 2 * f) - 0.00024 * e * Math.sin(2 * mp - m) - 0.00017 * Math.sin(om);
    }

    /** The sun's apparent longitude in degrees at a Julian day. */
    static double sunLon(double jd) {
        double t = (jd - 2451545) / 36525, r = Math.PI / 180, m = (357.52911 + 35999.05029 * t) * r;
        double c = (1.914602 - 0.004817 * t) * Math.sin(m) + (0.019993 - 0.000101 * t) * Math.sin(2 * m) + 0.000289 * Math.sin(3 * m);
        return ((280.46646 + 36000.76983 * t + c - 0.00569 - 0.00478 * Math.sin((125.04 - 1934.136 * t) * r)) % 360 + 360) % 360;
    }

    /** The epoch day in Beijing of a Julian day (dynamical time). */
    static long bjDay(double jd) { return (long) Math.floor(jd - 69 / 86400.0 + 8 / 24.0 - 2440587.5); }

    static double bjMidnight(long day) { return day + 2440587.5 - 8 / 24.0 + 69 / 86400.0; }

    /** The k of the new moon that starts the lunar month holding this epoch day. */
    static long monthOf(long day) {
        long k = (long) Math.floor((bjMidnight(day) - 2451550.09766) / 29.530588861);
        while (bjDay(newMoon(k)) > day) k--;
        while (bjDay(newMoon(k + 1)) <= day) k++;
        return k;
    }

    static long solstice(int year) {
        double jd = bjMidnight(LocalDate.of(year, 12, 21).toEpochDay());
        for (int i = 0; i < 6; i++) jd += ((270 - sunLon(jd) + 540) % 360 - 180) * 365.2422 / 360;
        return bjDay(jd);
    }

    static boolean hasPrincipalTerm(long k) {
        return (int) (sunLon(bjMidnight(bjDay(newMoon(k)))) / 30) != (int) (sunLon(bjMidnight(bjDay(newMoon(k + 1)))) / 30);
    }

    /** {lunarMonth, lunarDay} as the calendar writes them, e.g. {"闰二月", "初五"}. */
    static String[] lunar(LocalDate d) {
        long day = d.toEpochDay(), kd = monthOf(day);
        int base = d.getYear();
        if (kd < monthOf(solstice(base))) base--;
        long k11 = monthOf(solstice(base));
        boolean leapYear = monthOf(solstice(base + 1)) - k11 == 13, leapSeen = false, leap = false;
        int month = 11;
        for (long k = k11 + 1; k <= kd; k++) {
            leap = leapYear && !leapSeen && !hasPrincipalTerm(k);
            if (leap) leapSeen = true; else month = month % 12 + 1;
        }
        int n = (int) (day - bjDay(newMoon(kd))) + 1;
        String digits = "一二三四五六七八九十";
        String dayName = n == 10 ? "初十" : n == 20 ? "二十" : n == 30 ? "三十"
                : "初十廿三".charAt((n - 1) / 10) + "" + digits.charAt((n - 1) % 10);
        return new String[]{(leap ? "闰" : "") + "正二三四五六七八九十冬腊".charAt(month - 1) + "月", dayName};
    }

    static void register() {
        Main.routes.put("api/calendar/holiday", Almanac::holidays);
        Main.routes.put("api/calendar/todayInHistory", Almanac::today);
        Main.routes.put("api/calendar/searchYiJi", Almanac::yiJi);
    }

    private Almanac() {}
}
