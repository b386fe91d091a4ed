package com.jallenia.weather

import com.jallenia.base.util.LoadingUtils
import com.jallenia.base.util.Utils
import com.tencent.mmkv.MMKV
import com.tencent.mmkv.MMKVLogLevel
import org.junit.rules.ExternalResource
import org.robolectric.RuntimeEnvironment

/**
 * For a test on a plain Application: readies what the app's start would (Utils, MMKV) and, unless [withServer] is
 * false, runs the server stand-in on the settings' port for the test. Afterwards it closes the loading dialog that
 * the test's screens may have left open, while their window is alive: a later test's screen would close it otherwise.
 */
class AppSetup(private val withServer: Boolean = true) : ExternalResource() {
    override fun before() {
        val app = RuntimeEnvironment.getApplication()
        Utils.init(app)
        MMKV.initialize(app, MMKVLogLevel.LevelError)
        if (withServer) server.Main.start(18080)
    }

    override fun after() {
        // Closes the dialog before the server stops, while the test's window still exists.
        LoadingUtils.closeDialog()
        if (withServer) server.Main.stop()
    }
}
