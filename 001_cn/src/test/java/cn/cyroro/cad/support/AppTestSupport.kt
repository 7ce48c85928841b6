package cn.cyroro.cad.support

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import androidx.lifecycle.LiveData
import cn.cyroro.cad.core.constant.MMKVConstant
import com.daldero.library.login.LoginLiveData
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

    /** Starts the app as a returning user whose agreement is accepted, and waits for the main screen. */
    fun startToMain(): Activity {
        // the main screen of an earlier start is closed, or its bus observers (e.g. "ADD_USER_FREE") fire again in this one
        lastMain?.pause()?.stop()?.destroy()
        lastMain = null
        server.port()
        MMKVConstant.isFirstApp = false
        // as in a fresh process: the login library's live data holds no value from an earlier test's start
        LoginLiveData::class.java.declaredFields.filter { LiveData::class.java.isAssignableFrom(it.type) }
            .forEach { it.isAccessible = true; it.set(LoginLiveData.getInstance(), it.type.getDeclaredConstructor().newInstance()) }
        val controller = Robolectric.buildActivity(cn.cyroro.cad.activity.WelcomeActivity::class.java).setup()
        val welcome = controller.get()
        val app = shadowOf(welcome.application)
        var next: Intent? = null
        waitFor("the main screen") { app.peekNextStartedActivity()?.let { next = app.nextStartedActivity }; next != null }
        // the finished welcome screen is destroyed as the system would, or its start-up observers outlive the test;
        // a second start of the main screen, queued because the OAID live data replays an earlier test's value, goes with it
        controller.pause().stop().destroy()
        while (app.peekNextStartedActivity()?.component == next!!.component) app.nextStartedActivity
        lastMain = Robolectric.buildActivity(Class.forName(next!!.component!!.className) as Class<Activity>, next).setup()
        return lastMain!!.get()
    }

    private var lastMain: ActivityController<Activity>? = null

    fun latestDialogText(): String =
        ShadowDialog.getLatestDialog()?.window?.decorView?.let { ViewTexts.of(it) } ?: ""
}
