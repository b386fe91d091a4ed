// Replacement of com.tencent.mmkv.MMKV: the served AAR's native libraries don't load on the JVM,
// so the default instance keeps its values in the SharedPreferences file "mmkv.default".
// Like MMKV, a value may be read back as another number type than it was written with.
package com.tencent.mmkv;

import android.content.Context;
import android.content.SharedPreferences;

public class MMKV {
    private static Context context;
    private final SharedPreferences prefs;

    private MMKV(SharedPreferences prefs) {
        this.prefs = prefs;
    }

    /** Returns the folder the values live in, as MMKV returns its root folder. */
    public static String initialize(Context ctx, MMKVLogLevel logLevel) {
        // The log level is ignored here, while MMKV applies it to its native logging.
        Context app = ctx.getApplicationContext();
        context = app != null ? app : ctx;
        return context.getFilesDir().getParent() + "/shared_prefs";
    }

    public static MMKV defaultMMKV() {
        if (context == null) throw new IllegalStateException("You should Call MMKV.initialize() first.");
        return new MMKV(context.getSharedPreferences("mmkv.default", Context.MODE_PRIVATE));
    }

    private boolean put(SharedPreferences.Editor editor) {
        // Returns true as soon as the edit is queued, because apply reports no outcome; MMKV's
        // encode returns whether the write succeeded.
        editor.apply();
        return true;
    }

    public boolean encode(String key, boolean value) { return put(prefs.edit().putBoolean(key, value)); }
    public boolean encode(String key, int value) { return put(prefs.edit().putInt(key, value)); }
    public boolean encode(String key, long value) { return put(prefs.edit().putLong(key, value)); }
    public boolean encode(String key, float value) { return put(prefs.edit().putFloat(key, value)); }
    public boolean encode(String key, double value) { return put(prefs.edit().putString(key, Double.toString(value))); }

    /** A null value removes the key, as in MMKV. */
    public boolean encode(String key, String value) {
        return put(value == null ? prefs.edit().remove(key) : prefs.edit().putString(key, value));
    }

    private Object raw(String key) {
        return prefs.getAll().get(key);
    }

    private Number number(String key) {
        Object v = raw(key);
        if (v instanceof Number) return (Number) v;
        if (v instanceof Boolean) return (Boolean) v ? 1 : 0;
        if (v instanceof String) {
            try {
                return Double.valueOf((String) v);
            } catch (NumberFormatException ignored) {
            }
        }
        return null;
    }

    public boolean decodeBool(String key, boolean defaultValue) {
        Object v = raw(key);
        if (v instanceof Boolean) return (Boolean) v;
        Number n = number(key);
        return n == null ? defaultValue : n.longValue() != 0;
    }

    public int decodeInt(String key, int defaultValue) {
        Number n = number(key);
        return n == null ? defaultValue : n.intValue();
    }

    public long decodeLong(String key, long defaultValue) {
        Number n = number(key);
        return n == null ? defaultValue : n.longValue();
    }

    public float decodeFloat(String key, float defaultValue) {
        Number n = number(key);
        return n == null ? defaultValue : n.floatValue();
    }

    public double decodeDouble(String key, double defaultValue) {
        Number n = number(key);
        return n == null ? defaultValue : n.doubleValue();
    }

    public String decodeString(String key) { return decodeString(key, null); }
    public String decodeString(String key, String defaultValue) {
        Object v = raw(key);
        return v instanceof String ? (String) v : defaultValue;
    }

    public boolean containsKey(String key) {
        return prefs.contains(key);
    }

    public void removeValueForKey(String key) {
        prefs.edit().remove(key).apply();
    }
}
