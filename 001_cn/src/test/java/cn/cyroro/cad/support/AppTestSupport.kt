package cn.cyroro.cad.support

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import cn.cyroro.cad.core.constant.MMKVConstant
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import stubserver.CadServer
import java.time.Duration

/** What the job tests share: the stand-in server on the app's base-URL port, and bounded waits. */
object AppTestSupport {
    /** One server for the whole test JVM, started on the port of the app's `base_url` setting. */
    val server: CadServer by lazy { CadServer.start(baseUrl().port) }

    fun baseUrl(): Uri {
        val app = RuntimeEnvironment.getApplication()
        return Uri.parse(app.getString(app.resources.getIdentifier("base_url", "string", app.packageName)))
    }

    /** Idles the main looper in 100 ms steps until [done] holds; network answers arrive on other threads. */
    fun waitFor(what: String, seconds: Long = 15, done: () -> Boolean) {
        val end = System.currentTimeMillis() + seconds * 1000
        while (System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100))
            if (done()) return
            Thread.sleep(20)
        }
        fail("timed out waiting for $what")
    }

    /** Starts the app as a returning user whose agreement is accepted (with [intent], e.g. a shared file), and waits for the main screen. */
    fun startToMain(intent: Intent? = null): Activity {
        server.port()
        built.forEach { runCatching { it.destroy() } }
        built.clear()
        MMKVConstant.isFirstApp = false
        return nextActivity(build(cn.cyroro.cad.activity.WelcomeActivity::class.java, intent))
    }

    /** Screens built here; the next start destroys those a previous test left, so their event-bus observers stop. */
    private val built = mutableListOf<ActivityController<out Activity>>()

    private fun build(cls: Class<out Activity>, intent: Intent?): Activity = Robolectric.buildActivity(cls, intent).setup().also { built += it }.get()

    /** Waits until [from] starts another activity, and builds that one. */
    fun nextActivity(from: Activity): Activity {
        val app = shadowOf(from.application)
        var next: Activity? = null
        waitFor("the next screen") {
            app.peekNextStartedActivity()?.let { next = build(Class.forName(it.component!!.className) as Class<Activity>, app.nextStartedActivity) }
            next != null
        }
        return next!!
    }

    fun latestDialogText(): String =
        ShadowDialog.getLatestDialog()?.window?.decorView?.let { ViewTexts.of(it) } ?: ""
}
