package com.jallenia.weather

import android.app.Activity
import android.content.Intent
import android.os.Looper
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.GraphicsMode
import java.io.File
import java.time.Duration

/**
 * The start (tools/launch.sh; surefire runs it only when asked, -Dtest=Launch): starts the server
 * stand-in on the port of the app's settings, opens the launcher activity (or -Dlaunch.activity with
 * -Dlaunch.extras=key=value,...), follows it to the next screen it starts, prints the visible texts
 * and writes a screenshot (-Dlaunch.out, default target/launch.png).
 */
@RunWith(RobolectricTestRunner::class)
@GraphicsMode(GraphicsMode.Mode.NATIVE)
class Launch {
    @Test
    fun launch() {
        // launch.port overrides the default port, 18080.
        server.Main.start(System.getProperty("launch.port", "18080").toInt())
        try {
            // Qualifiers are applied only when non-blank, and before the application and
            // activities are created.
            System.getProperty("launch.qualifiers")?.takeIf { it.isNotBlank() }?.let { RuntimeEnvironment.setQualifiers(it) }
            val app = RuntimeEnvironment.getApplication()
            // Without launch.activity, the manifest's launcher activity is used; !! fails the run
            // if there is none.
            val name = System.getProperty("launch.activity")?.takeIf { it.isNotBlank() }
                ?: app.packageManager.getLaunchIntentForPackage(app.packageName)!!.component!!.className
            val intent = Intent().setClassName(app, name)
            // Entries without '=' are dropped. The key is the text before the first '=', and the
            // value is the rest, always as a string: "id=5,x" adds id = "5".
            System.getProperty("launch.extras")?.split(',')?.filter { '=' in it }
                ?.forEach { intent.putExtra(it.substringBefore('='), it.substringAfter('=')) }
            var activity = show(intent)
            // Follows one started screen only, taking its intent off the shadow's queue.
            shadowOf(activity).nextStartedActivity?.let { activity = show(it) }
            val root = activity.window.decorView
            val out = File(System.getProperty("launch.out", "target/launch.png"))
            Screens.png(root, out)
            println("== launched ${activity.javaClass.name} (application ${app.javaClass.name})")
            println("== visible texts: " + Screens.texts(root))
            println("== screenshot: ${out.absolutePath}")
        } finally {
            server.Main.stop()
        }
    }

    private fun show(intent: Intent): Activity {
        @Suppress("UNCHECKED_CAST")
        val cls = Class.forName(intent.component!!.className) as Class<out Activity>
        // setup() creates, starts and resumes the activity and makes it visible.
        val activity = Robolectric.buildActivity(cls, intent).setup().get()
        // the screen's requests run on other threads: run the main looper in real time until it
        // starts the next screen or the wait (ms) is over
        val end = System.currentTimeMillis() + System.getProperty("launch.wait", "5000").toLong()
        do {
            // Each round moves the looper clock on 100 ms and sleeps 20 ms of real time, so that
            // background work can post back.
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            Thread.sleep(20)
        } while (shadowOf(activity).peekNextStartedActivity() == null && System.currentTimeMillis() < end)
        println("== ${cls.name}: " + Screens.texts(activity.window.decorView))
        return activity
    }
}
