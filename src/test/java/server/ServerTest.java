package server;

import static org.junit.Assert.assertEquals;
import static org.junit.Assert.assertNotEquals;
import static org.junit.Assert.assertTrue;

import java.io.InputStream;
import java.io.OutputStream;
import java.net.HttpURLConnection;
import java.net.URL;
import java.nio.charset.StandardCharsets;
import java.util.Map;
import org.junit.AfterClass;
import org.junit.BeforeClass;
import org.junit.Test;

/** The server stand-in, in-process: weather differs by city, a wrong code is refused, billing stays unpaid. */
public class ServerTest {
    private static String base;

    @BeforeClass public static void up() throws Exception { base = "http://127.0.0.1:" + Main.start(0).getAddress().getPort() + "/"; }

    @AfterClass public static void down() { Main.setBillingForTest(false, false); Main.stop(); }

    @SuppressWarnings("unchecked")
    static Map<String, Object> post(String path, String form, String token) throws Exception {
        HttpURLConnection c = (HttpURLConnection) new URL(base + path).openConnection();
        c.setRequestMethod("POST");
        c.setDoOutput(true);
        c.setRequestProperty("Content-Type", "application/x-www-form-urlencoded");
        if (token != null) c.setRequestProperty("token", token);
        try (OutputStream o = c.getOutputStream()) { o.write(form.getBytes(StandardCharsets.UTF_8)); }
        try (InputStream in = c.getInputStream()) { return (Map<String, Object>) Json.parse(new String(in.readAllBytes(), StandardCharsets.UTF_8)); }
    }

    static Object data(Map<String, Object> r) { assertEquals(200.0, r.get("code")); return r.get("data"); }

    @Test public void weatherDiffersBetweenCities() throws Exception {
        Object a = data(post("api/weather/home", "cityId=101010100&lon=116.40&lat=39.90", null));
        Object b = data(post("api/weather/home", "cityId=101280101&lon=113.26&lat=23.13", null));
        assertNotEquals(Json.write(a), Json.write(b));
        assertEquals(Json.write(a), Json.write(data(post("api/weather/home", "cityId=101010100&lon=116.40&lat=39.90", null))));
        assertEquals(16, ((java.util.List<?>) ((Map<?, ?>) a).get("weatherDailyList")).size());
    }

    @Test public void wrongVerificationCodeIsAnErrorEnvelope() throws Exception {
        String token = (String) ((Map<?, ?>) data(post("api/user/registerTourist", "", null))).get("token");
        data(post("api/user/sendMobileCode", "mobile=13800001234", token));
        String sent = Earn.codes.get("13800001234");
        String wrong = sent.equals("000000") ? "111111" : "000000";
        Map<String, Object> r = post("api/user/mobileLogin", "mobile=13800001234&verifyCode=" + wrong + "&deviceId=d&realChannel=c", token);
        assertNotEquals(200.0, r.get("code"));
        assertTrue(((String) r.get("msg")).length() > 0);
        assertEquals(null, r.get("data"));
        Map<?, ?> ok = (Map<?, ?>) data(post("api/user/mobileLogin", "mobile=13800001234&verifyCode=" + sent + "&deviceId=d&realChannel=c", token));
        assertEquals("13800001234", ((Map<?, ?>) ok.get("userInfo")).get("mobile"));
    }

    @Test public void billingAnswersUnpaid() throws Exception {
        String token = (String) ((Map<?, ?>) data(post("api/user/registerTourist", "", null))).get("token");
        data(post("api/user/purchaseMember", "memberType=1", token));
        assertEquals(0.0, ((Map<?, ?>) data(post("api/user/memberInfo", "", token))).get("isMember"));
        assertNotEquals(200.0, post("api/earn/withdraw", "point=3000", token).get("code"));
        Main.setBillingForTest(true, false);
        data(post("api/user/purchaseMember", "memberType=1", token));
        assertEquals(1.0, ((Map<?, ?>) data(post("api/user/memberInfo", "", token))).get("isMember"));
        Main.setBillingForTest(false, false);
    }
}
