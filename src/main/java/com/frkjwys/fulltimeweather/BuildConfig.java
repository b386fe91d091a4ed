// Stands for the build-generated BuildConfig of the app package (this build makes none): only the
// switch the code reads. TTAD_SWITCH "1" = the TuiA game task is on (its game count is fetched).
package com.frkjwys.fulltimeweather;

public final class BuildConfig {
    public static final String TTAD_SWITCH = "1";
}
