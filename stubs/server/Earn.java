// Server stand-in: accounts (tourist, phone code, WeChat bind, member info), earning (points, sign-in, daily
// and newbie tasks, double rewards, turntable, barrier, lottery, idioms), cities, config, ad calls and billing.
// State is kept in memory per user, found by the token the login gave. Billing answers unpaid and refuses
// withdrawals unless a test called Main.setBillingForTest.
package server;

import static server.Main.list;
import static server.Main.o;

import java.time.LocalDate;
import java.time.ZoneId;
import java.util.ArrayList;
import java.util.HashMap;
import java.util.List;
import java.util.Map;
import java.util.Random;
import java.util.Set;
import java.util.concurrent.ConcurrentHashMap;

final class Earn {
    static final Map<String, User> users = new ConcurrentHashMap<>();
    static final Map<String, String> codes = new ConcurrentHashMap<>();
    static final Map<String, byte[]> files = new ConcurrentHashMap<>();
    /** The blacklisted devices of this run: data.txt's, and those ad/blacklist/add added. */
    static final Set<String> blacklist = ConcurrentHashMap.newKeySet();
    static final Random rnd = new Random();
    static final int[] SIGN = {100, 200, 300, 400, 500, 600, 1000};
    /** Daily tasks: type, total, points, title, description. */
    static final Object[][] TASKS = {{1, 5, 300, "看视频领金币", "观看完整视频即可领取"}, {2, 1, 200, "参与抽奖", "参与一次福利抽奖"},
            {4, 1, 200, "查看15日天气", "查看未来15天天气趋势"}, {5, 1, 200, "查看今日天气", "查看首页实时天气"},
            {6, 1, 200, "查看今日黄历", "查看今日宜忌"}};
    static final int[][] IDIOM_TIERS = {{10, 2000}, {20, 3000}, {30, 5000}};
    static final int TURNS = 20, FREE_TURNS = 3, VIDEO_TICKETS = 5;
    static final String[] PRIZES = {"智能手机", "蓝牙耳机", "保温杯", "雨伞", "充电宝"};

    static final class User {
        final String token, id;
        String mobile = "", wx = "", nickname = "游客", deviceId = "", signSecret = "", lastSecret = "", extra = "000";
        int point, todayPoint, continuityDays, turnUsed, fragments, barrier, solved, memberType;
        long memberExceed;
        LocalDate day = LocalDate.now(), lastSign;
        boolean doubleSigned, mobilePaid, wxPaid, withdrawn;
        final Map<Integer, Integer> done = new HashMap<>();
        final Map<String, Integer> secrets = new HashMap<>();
        final Map<String, List<String>> tickets = new HashMap<>();
        final Map<String, Integer> videos = new HashMap<>();
        List<Object> addresses = new ArrayList<>();
        Map<String, Object> chosen = new HashMap<>();

        User(String token) { this.token = token; this.id = String.valueOf(10000 + users.size()); }

        void roll() {
            if (LocalDate.now().equals(day)) return;
            day = LocalDate.now();
            todayPoint = 0; turnUsed = 0; doubleSigned = false;
            done.clear();
        }
    }

    static synchronized User user(String token) {
        User u = users.computeIfAbsent(token.isEmpty() ? "guest" : token, User::new);
        u.roll();
        return u;
    }

    static User newUser() { return user("tk-" + Long.toHexString(rnd.nextLong())); }

    static String money(int point) { return String.format("%.2f", point / 10000.0); }

    static String secret(User u, int pts) {
        String s = "ds-" + Long.toHexString(rnd.nextLong());
        u.secrets.put(s, pts);
        u.lastSecret = s;
        return s;
    }

    static Map<String, Object> gold(User u, int pts, String secret) {
        return o("point", u.point, "money", money(u.point), "todayPoint", u.todayPoint, "receivePoint", pts,
                "doublePointSecret", secret, "accessDoublePoint", secret.isEmpty() ? 0 : 1, "status", 0,
                "ticketCode", "", "desType", 0, "accountType", 0);
    }

    static Map<String, Object> reward(User u, int pts, boolean doubleable) {
        u.point += pts;
        u.todayPoint += pts;
        return gold(u, pts, doubleable ? secret(u, pts) : "");
    }

    /** A secret doubles its reward once: the same points again, then the secret is spent. */
    static Map<String, Object> redeem(User u, String s) {
        Integer pts = u.secrets.remove(s);
        if (pts == null) throw new Main.Fail("奖励已翻倍或已失效");
        return reward(u, pts, false);
    }

    static boolean member(User u) { return u.memberExceed > System.currentTimeMillis(); }

    static Map<String, Object> info(User u) {
        return o("id", u.id, "nickname", u.nickname, "headimgurl", "", "mobile", u.mobile, "openId", u.wx,
                "inviteCode", "IV" + u.id, "valid", 1, "hasWithdraw", 0);
    }

    static Map<String, Object> login(User u) {
        Object city = u.chosen.get("chooseCityId");
        return o("token", u.token, "chooseCityId", city == null ? 0 : Integer.parseInt(city.toString()),
                "isMember", member(u) ? 1 : 0, "memberExceedTime", u.memberExceed, "userInfo", info(u));
    }

    /** Logging in with a number that another user already has switches to that user. */
    static User byMobile(User u, String mobile) {
        for (User x : users.values()) if (mobile.equals(x.mobile)) return x;
        u.mobile = mobile;
        return u;
    }

    static int taskIndex(int type) {
        for (int i = 0; i < TASKS.length; i++) if ((int) TASKS[i][0] == type) return i;
        throw new Main.Fail("没有这个任务");
    }

    static Map<String, Object> taskCenter(User u) {
        List<Object> daily = new ArrayList<>(), newbie = new ArrayList<>(), sign = new ArrayList<>();
        for (Object[] t : TASKS)
            daily.add(o("type", t[0], "title", t[3], "desc", t[4], "icon", "", "point", t[2],
                    "completeNumber", u.done.getOrDefault((Integer) t[0], 0), "total", t[1]));
        newbie.add(o("type", 1, "point", 1000, "isComplete", u.mobilePaid ? -1 : 0));
        newbie.add(o("type", 2, "point", 1000, "isComplete", u.wxPaid ? -1 : 0));
        for (int i = 0; i < SIGN.length; i++) sign.add(o("day", i + 1, "point", SIGN[i]));
        boolean signed = LocalDate.now().equals(u.lastSign);
        return o("point", u.point, "money", money(u.point), "todayPoint", u.todayPoint, "continuityDays", u.continuityDays,
                "signed", signed ? 1 : 0, "doubleSigned", u.doubleSigned ? 1 : 0, "doubleSignedSecret", u.signSecret,
                "signTaskList", sign, "pointDailyTaskList", daily, "newbieTaskList", newbie);
    }

    static Map<String, Object> sign(User u) {
        if (LocalDate.now().equals(u.lastSign)) throw new Main.Fail("今日已签到");
        u.continuityDays = LocalDate.now().minusDays(1).equals(u.lastSign) ? u.continuityDays % SIGN.length + 1 : 1;
        u.lastSign = LocalDate.now();
        Map<String, Object> g = reward(u, SIGN[u.continuityDays - 1], true);
        u.signSecret = (String) g.get("doublePointSecret");
        return g;
    }

    static Map<String, Object> lottery(User u, String id) {
        // Ids are L<day>-<n>: the draw is on that day at 20:00; n picks the prize.
        String[] parts = id.substring(1).split("-");
        LocalDate d = LocalDate.ofEpochDay(Long.parseLong(parts[0]));
        int n = Integer.parseInt(parts[1]);
        long at = d.atTime(20, 0).atZone(ZoneId.systemDefault()).toInstant().toEpochMilli();
        long opens = d.minusDays(2).atStartOfDay(ZoneId.systemDefault()).toInstant().toEpochMilli(), now = System.currentTimeMillis();
        List<String> t = u.tickets.getOrDefault(id, List.of());
        int joined = now < opens ? 0 : t.isEmpty() ? 1 : 2;
        return o("id", id, "lotteryImage", "", "lotteryTitle", PRIZES[n % PRIZES.length], "lotteryPrice", 99 + n * 100,
                "winnerNumber", 1 + n % 3, "phaseNumber", d.toEpochDay() % 1000, "lotteryTime", at, "ealTime", at,
                "lotteryTimeDesc", d.getMonthValue() + "月" + d.getDayOfMonth() + "日 20:00开奖", "type", 0, "joined", joined,
                "videoCounts", u.videos.getOrDefault(id, 0), "accessVideoNumber", VIDEO_TICKETS, "ticketList", t);
    }

    static List<Object> lotteries(User u, int from, int to) {
        List<Object> l = new ArrayList<>();
        long today = LocalDate.now().toEpochDay();
        for (int i = from; i <= to; i++) l.add(lottery(u, "L" + (today + i) + "-" + Math.floorMod(today + i, PRIZES.length)));
        return l;
    }

    static Map<String, Object> join(User u, String id) {
        Map<String, Object> l = lottery(u, id);
        if ((int) l.get("joined") == 0) throw new Main.Fail("活动未开始");
        if ((long) l.get("lotteryTime") < System.currentTimeMillis()) throw new Main.Fail("活动已结束");
        List<String> t = u.tickets.computeIfAbsent(id, k -> new ArrayList<>());
        if (!t.isEmpty()) {
            int v = u.videos.getOrDefault(id, 0);
            if (v >= VIDEO_TICKETS) throw new Main.Fail("观看数已经到达上限");
            u.videos.put(id, v + 1);
        } else {
            int i = taskIndex(2);
            u.done.merge(2, 1, (a, b) -> Math.min((int) TASKS[i][1], a + b));
        }
        String code = String.format("%08d", rnd.nextInt(100_000_000));
        t.add(code);
        Map<String, Object> g = reward(u, 100, false);
        g.put("ticketCode", code);
        return g;
    }

    static Map<String, Object> draw(User u) {
        if (u.turnUsed >= TURNS) throw new Main.Fail("今日次数用完");
        u.turnUsed++;
        int index = rnd.nextInt(8), frag = index % 2 == 1 ? 1 : 0;
        u.fragments += frag;
        Map<String, Object> g = reward(u, frag == 1 ? 0 : new int[]{50, 0, 100, 0, 200, 0, 500}[index], false);
        g.put("index", index);
        g.put("mobileFragment", u.fragments);
        g.put("receiveMobileFragment", frag);
        return g;
    }

    static Map<String, Object> idiom(int number) {
        List<String[]> q = Almanac.questions;
        String[] p = q.get(Math.floorMod(number - 1, q.size()));
        char c = Almanac.cross(p[0], p[1]);
        List<String> opts = new ArrayList<>();
        opts.add(String.valueOf(c));
        for (int k = 1; opts.size() < 4; k++) {
            String[] o = q.get(Math.floorMod(number - 1 + k * 7, q.size()));
            String x = String.valueOf(Almanac.cross(o[0], o[1]));
            if (!opts.contains(x)) opts.add(x);
        }
        java.util.Collections.shuffle(opts, new Random(number));
        return o("id", Math.floorMod(number - 1, q.size()) + 1, "idiomOne", p[0], "idiomTwo", p[1],
                "idiomOneAnswerPosition", p[0].indexOf(c), "idiomTwoAnswerPosition", p[1].indexOf(c), "option", opts);
    }

    static Map<String, Object> answer(User u, Main.Req r) {
        String[] p = Almanac.questions.get(Math.floorMod(r.num("idiomGuessId", 1) - 1, Almanac.questions.size()));
        boolean right = r.get("answer").equals(String.valueOf(Almanac.cross(p[0], p[1])));
        if (right) u.solved++;
        String[] a = Almanac.idioms.getOrDefault(p[0], new String[]{"", ""}), b = Almanac.idioms.getOrDefault(p[1], new String[]{"", ""});
        return o("success", right ? 1 : 0, "pointInfo", right ? reward(u, 100, true) : gold(u, 0, ""),
                "idiomOneDesc", a[0], "idiomOneSource", a[1], "idiomTwoDesc", b[0], "idiomTwoSource", b[1]);
    }

    static Map<String, Object> extraReward(User u, int number) {
        if (number < 1 || number > IDIOM_TIERS.length) throw new Main.Fail("没有这个奖励");
        int need = 0;
        for (int i = 0; i < number; i++) need += IDIOM_TIERS[i][0];
        if (u.extra.charAt(number - 1) == '1') throw new Main.Fail("奖励已领取");
        if (u.solved < need) throw new Main.Fail("答对题数不足");
        char[] s = u.extra.toCharArray();
        s[number - 1] = '1';
        u.extra = new String(s);
        return reward(u, IDIOM_TIERS[number - 1][1], false);
    }

    /** The user's cities as the app saved them, each with today's weather. */
    @SuppressWarnings("unchecked")
    static Map<String, Object> addresses(User u) {
        List<Object> l = new ArrayList<>();
        for (Object x : u.addresses) {
            Map<String, Object> a = new HashMap<>((Map<String, Object>) x);
            Main.Req q = new Main.Req();
            for (String k : new String[]{"lon", "lat"}) q.p.put(k, String.valueOf(a.getOrDefault(k, "")));
            Object id = a.get("areaId");
            q.p.put("cityId", id instanceof Double ? String.valueOf(((Double) id).longValue()) : String.valueOf(id));
            Weather.Day w = Weather.day(Weather.place(q, "cityId"), LocalDate.now());
            a.put("maxTemp", w.max);
            a.put("minTemp", w.min);
            a.put("skycon", Weather.SKY[w.am]);
            a.put("isSelect", String.valueOf(id).equals(String.valueOf(u.chosen.get("chooseCityId"))));
            l.add(a);
        }
        return o("list", l);
    }

    /** A city some user saved under this area id (areaName, lon, lat, ...), or null. */
    static Map<?, ?> saved(String id) {
        for (User u : users.values())
            for (Object x : u.addresses) {
                Map<?, ?> a = (Map<?, ?>) x;
                Object v = a.get("areaId");
                if (id.equals(v instanceof Double ? String.valueOf(((Double) v).longValue()) : String.valueOf(v))) return a;
            }
        return null;
    }

    static String device(Main.Req r) { return r.get("oaid").isEmpty() ? r.get("sessionToken") : r.get("oaid"); }

    static Map<String, Object> vipInfo(User u) {
        return o("isMember", member(u) ? 1 : 0, "memberType", u.memberType, "memberExceedTime", u.memberExceed > 0 ? u.memberExceed : null, // never a member: no expiry
                "priceList", list(o("type", "1", "price", "6", "fakePrice", "12", "notice", "月度会员", "isSelect", true),
                        o("type", "2", "price", "15", "fakePrice", "30", "notice", "季度会员", "isSelect", false),
                        o("type", "3", "price", "48", "fakePrice", "96", "notice", "年度会员", "isSelect", false)));
    }

    /** A VIP order: the payment never completes here, so membership is unchanged unless a test set billing paid. */
    static Map<String, Object> purchase(User u, Main.Req r) {
        int type = r.num("memberType", 1);
        if (Main.billingPaid) {
            u.memberType = type;
            u.memberExceed = Math.max(u.memberExceed, System.currentTimeMillis()) + 86_400_000L * (type == 3 ? 365 : type == 2 ? 90 : 30);
        }
        return o("appId", "wx-app-local", "partnerId", "local", "prepayId", "prepay-" + Long.toHexString(rnd.nextLong()),
                "packageValue", "Sign=WXPay", "nonceStr", Long.toHexString(rnd.nextLong()),
                "timeStamp", String.valueOf(System.currentTimeMillis() / 1000), "sign", "unsigned");
    }

    static Object withdraw(User u, Main.Req r) {
        if (!Main.withdrawAllowed) throw new Main.Fail("提现暂不可用");
        int pts = r.num("point", 3000);
        if (u.point < pts) throw new Main.Fail("金币不足");
        u.point -= pts;
        u.withdrawn = true;
        return o("point", u.point, "money", money(u.point));
    }

    static List<Object> withdrawItems() {
        return list(o("money", "0.3", "point", 3000, "access", 1, "uniqueCode", "w1"), o("money", "1", "point", 10000, "access", 1, "uniqueCode", "w2"),
                o("money", "5", "point", 50000, "access", 1, "uniqueCode", "w3"));
    }

    @SuppressWarnings("unchecked")
    static void register() {
        Map<String, Main.H> m = Main.routes;
        // accounts
        m.put("api/user/registerTourist", r -> { // one tourist per device: the same deviceId gets the same user
            for (User x : users.values()) if (!r.get("deviceId").isEmpty() && r.get("deviceId").equals(x.deviceId)) return login(x);
            User u = newUser();
            u.deviceId = r.get("deviceId");
            return login(u);
        });
        m.put("api/user/sendMobileCode", r -> {
            if (!r.get("mobile").matches("1\\d{10}")) throw new Main.Fail("手机号格式不正确");
            String c = String.format("%04d", rnd.nextInt(10_000)); // the bind screen takes 4 digits
            codes.put(r.get("mobile"), c);
            System.out.println("verification code for " + r.get("mobile") + ": " + c);
            return o();
        });
        m.put("api/user/mobileLogin", r -> {
            String c = codes.get(r.get("mobile"));
            if (c == null || !c.equals(r.get("verifyCode"))) throw new Main.Fail("验证码错误");
            codes.remove(r.get("mobile"));
            User u = byMobile(r.user(), r.get("mobile"));
            u.deviceId = r.get("deviceId");
            return login(u);
        });
        m.put("api/user/mobileCodeLogin", r -> {
            // One-tap login: the carrier's token stands for a number; this stand-in derives one from it.
            if (r.get("accessToken").isEmpty()) throw new Main.Fail("一键登录失败");
            return login(byMobile(r.user(), "138" + String.format("%08d", Math.floorMod(r.get("accessToken").hashCode(), 100_000_000))));
        });
        m.put("api/user/bindWechat", r -> {
            if (!r.get("code").startsWith("wx-code-")) throw new Main.Fail("微信授权失败");
            User u = r.user();
            u.wx = "wx-" + r.get("code").substring(8);
            u.nickname = "微信用户" + u.id;
            return login(u);
        });
        m.put("api/user/upgradeDeviceId", r -> { r.user().deviceId = r.get("deviceId"); return o(); });
        m.put("api/user/memberInfo", r -> vipInfo(r.user()));
        m.put("api/user/purchaseMember", r -> purchase(r.user(), r));
        // points and tasks
        m.put("api/earn/pointInfo", r -> { User u = r.user(); return o("point", u.point, "money", money(u.point), "todayPoint", u.todayPoint); });
        m.put("api/earn/taskCenter", r -> taskCenter(r.user()));
        m.put("api/earn/sign", r -> sign(r.user()));
        m.put("api/earn/receiveDoublePoint", r -> redeem(r.user(), r.get("doublePointSecret")));
        m.put("api/earn/receiveDoubleSignPoint", r -> { User u = r.user(); Object g = redeem(u, r.get("doublePointSecret")); u.doubleSigned = true; return g; });
        m.put("api/earn/doubleSignPoint", r -> { User u = r.user(); Object g = redeem(u, u.signSecret); u.doubleSigned = true; return g; });
        m.put("api/earn/doublePoint", r -> redeem(r.user(), r.user().lastSecret));
        m.put("api/earn/receiveDailyTaskPoint", r -> {
            User u = r.user();
            int type = r.num("dailyType", 0), i = taskIndex(type);
            if (u.done.getOrDefault(type, 0) >= (int) TASKS[i][1]) throw new Main.Fail("任务已完成");
            u.done.merge(type, 1, Integer::sum);
            return reward(u, (int) TASKS[i][2], true);
        });
        m.put("api/earn/receiveBindMobilePoint", r -> {
            User u = r.user();
            if (u.mobile.isEmpty()) throw new Main.Fail("请先绑定手机号");
            if (u.mobilePaid) throw new Main.Fail("奖励已领取");
            u.mobilePaid = true;
            return reward(u, 1000, false);
        });
        m.put("api/earn/receiveBindWechatPoint", r -> {
            User u = r.user();
            if (u.wx.isEmpty()) throw new Main.Fail("请先绑定微信");
            if (u.wxPaid) throw new Main.Fail("奖励已领取");
            u.wxPaid = true;
            return reward(u, 1000, false);
        });
        m.put("api/earn/receiveReadingBookPoint", r -> reward(r.user(), 50, false));
        m.put("api/earn/tuiaGameNumber", r -> o("gameCounts", 0));
        // games
        m.put("api/earn/turntableInfo", r -> {
            User u = r.user();
            return o("todayLeftNumber", TURNS - u.turnUsed, "remainNumber", Math.max(0, FREE_TURNS - u.turnUsed), "timeSlot", 0, "mobileFragment", u.fragments);
        });
        m.put("api/earn/turntableDraw", r -> draw(r.user()));
        m.put("api/earn/barrierProgress", r -> o("continuityNumber", r.user().barrier));
        m.put("api/earn/barrier", r -> {
            User u = r.user();
            u.barrier++;
            // Every fifth stage gives a phone fragment instead of points.
            boolean frag = u.barrier % 5 == 0;
            if (frag) u.fragments++;
            Map<String, Object> g = reward(u, frag ? 0 : 100, false);
            g.put("status", frag ? 1 : 0);
            return g;
        });
        m.put("api/earn/lotteryList", r -> o("ongoingLotteryVoList", lotteries(r.user(), 1, 2), "notStartLotteryVoList", lotteries(r.user(), 4, 5),
                "endLotteryVoList", lotteries(r.user(), -2, -1)));
        m.put("api/earn/lotteryDetail", r -> lottery(r.user(), r.get("lotteryId")));
        m.put("api/earn/joinLottery", r -> join(r.user(), r.get("lotteryId")));
        m.put("api/earn/idiomGuessDetail", r -> idiom(r.num("number", 1)));
        m.put("api/earn/submitAnswer", r -> answer(r.user(), r));
        m.put("api/earn/idiomExtraRewardStatus", r -> o("idiomExtraRewardStatus", r.user().extra));
        m.put("api/earn/receiveExtraRewardPoint", r -> extraReward(r.user(), r.num("number", 0)));
        // withdrawal (refused)
        m.put("api/earn/withdrawItems", r -> o("withdrawList", withdrawItems()));
        m.put("api/earn/withdraw", r -> withdraw(r.user(), r));
        // no withdrawal goes through here, so no certification is on file (4: the agreement is still to sign) and no record exists
        m.put("api/earn/certificationStatus", r -> r.user().withdrawn ? 1 : 4);
        m.put("api/earn/withdrawLog", r -> { if (!r.user().withdrawn) throw new Main.Fail("暂无提现记录"); return o("id", r.user().id, "withdrawStatus", 0, "withdrawMoney", "0.3"); });
        // cities
        m.put("api/city/myAddressList", r -> addresses(r.user()));
        m.put("api/city/addAddressData", r -> {
            Object l = Json.parse(r.get("dataList").isEmpty() ? "[]" : r.get("dataList"));
            r.user().addresses = (List<Object>) l;
            return o();
        });
        m.put("api/city/setChooseCity", r -> { r.user().chosen = new HashMap<>(r.p); return o(); });
        // config and uploads
        m.put("api/app/config", r -> o("advertising", 1, "withdrawParams", withdrawItems(), "earnCustomerSeconds", 600,
                "idiomExtraRewardParams", list(o("successGuessNum", 10, "rewardPoint", 2000), o("successGuessNum", 20, "rewardPoint", 3000), o("successGuessNum", 30, "rewardPoint", 5000)),
                "idiomDailyLimit", 50, "nextInsertDelaySeconds", 1800, "nextInfoDelaySeconds", 60, "newGiftMoney", "5.88"));
        m.put("api/app/ossParam", r -> o("cname", "http://" + r.host + "/oss", "accessKeyId", "local", "accessKeySecret", "local", "securityToken", "local"));
        // ad service: the channel's switch and the device's blacklisting (by OAID, else session token) from data.txt;
        // stauts true means ads on
        m.put("ad/switches", r -> o("stauts", Almanac.adSwitches.getOrDefault(r.get("channelName"), false)));
        m.put("ad/blacklist/check", r -> o("stauts", !blacklist.contains(device(r))));
        m.put("ad/blacklist/add", r -> { blacklist.add(device(r)); return o("stauts", false); });
        m.put("ad/log/upload", r -> o());
        m.put("ip", r -> new Main.Raw(o("origin", r.addr)));
    }

    private Earn() {}
}
