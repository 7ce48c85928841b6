package cn.cyroro.cad.support

import android.app.Activity
import android.content.Intent
import android.net.Uri
import android.os.Looper
import cn.cyroro.cad.core.constant.MMKVConstant
import com.google.gson.Gson
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.tencent.tbs.reader.TbsFileInterfaceImpl
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import org.junit.Assert.assertEquals
import org.junit.Assert.fail
import org.robolectric.Robolectric
import org.robolectric.RuntimeEnvironment
import org.robolectric.android.controller.ActivityController
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLog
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

    /** The screens of an earlier start are closed, as a user leaving them would (or their bus observers, e.g.
     *  "ADD_USER_FREE", fire again in this one); the process, with its singletons, stays alive. */
    fun closeEarlierScreens() {
        opened.forEach { runCatching { it.pause().stop().destroy() } }
        opened.clear()
    }

    /** Builds and shows a screen; [closeEarlierScreens] closes it. */
    fun open(cls: Class<out Activity>, intent: Intent?): Activity = Robolectric.buildActivity(cls, intent).setup().also { opened += it }.get()

    /** Destroys a finished screen that [open] built, as the system would. */
    fun close(screen: Activity) = opened.first { it.get() === screen }.pause().stop().destroy()

    private val opened = mutableListOf<ActivityController<out Activity>>()

    /** Starts the app as a returning user whose agreement is accepted (with [intent], e.g. a shared file), and waits for the main screen. */
    fun startToMain(intent: Intent? = null): Activity {
        closeEarlierScreens()
        server.port()
        MMKVConstant.isFirstApp = false
        val controller = Robolectric.buildActivity(cn.cyroro.cad.activity.WelcomeActivity::class.java, intent).setup()
        val welcome = controller.get()
        val app = shadowOf(welcome.application)
        var next: Intent? = null
        waitFor("the main screen") { app.peekNextStartedActivity()?.let { next = app.nextStartedActivity }; next != null }
        // the finished welcome screen lives on a moment, as on a phone (a second start of the main screen would show), then is
        // destroyed as the system would, or its start-up observers outlive the test
        repeat(10) { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(100)); Thread.sleep(50) }
        controller.pause().stop().destroy()
        return open(Class.forName(next!!.component!!.className) as Class<Activity>, next)
    }

    /** Waits until [from] starts another activity, and opens that one. */
    fun nextActivity(from: Activity): Activity {
        val app = shadowOf(from.application)
        var next: Activity? = null
        waitFor("the next screen") {
            app.peekNextStartedActivity()?.let { next = open(Class.forName(it.component!!.className) as Class<Activity>, app.nextStartedActivity) }
            next != null
        }
        return next!!
    }

    /** Calls the stand-in server as another client would (JSON fields); a failure envelope fails the test. */
    fun api(path: String, sid: String?, vararg fields: Pair<String, Any>): JsonObject =
        post(path, sid, Gson().toJson(fields.toMap()).toRequestBody("application/json".toMediaType()))

    /** Uploads a small file named [name] for the session [sid], as the app's upload does. */
    fun upload(sid: String, name: String): JsonObject = post("api/cad/uploadFile", sid, MultipartBody.Builder().setType(MultipartBody.FORM)
        .addFormDataPart("file", name, "data of $name".toRequestBody("application/octet-stream".toMediaType())).build())

    /** A new guest session on the server. */
    fun guestSession(): String = api("api/user/loginByUserToken", null)["data"].asJsonObject["sessionid"].asString

    private fun post(path: String, sid: String?, body: RequestBody): JsonObject {
        val req = Request.Builder().url(server.baseUrl() + path).post(body)
        sid?.let { req.header("sessionid", it) }
        val answer = JsonParser.parseString(OkHttpClient().newCall(req.build()).execute().body!!.string()).asJsonObject
        assertEquals(answer.toString(), 200, answer["code"].asInt)
        return answer
    }

    /** Waits until the document preview hands its download to the file reader and the reader refuses it (no licence, no engine). */
    fun waitForReaderRefusal() = waitFor("the reader's licence refusal") {
        ShadowLog.getLogs().any { "openFileReader失败, ret = ${TbsFileInterfaceImpl.ERROR_ENGINE_NOT_LOADED}" in it.msg }
    }

    fun latestDialogText(): String =
        ShadowDialog.getLatestDialog()?.window?.decorView?.let { ViewTexts.of(it) } ?: ""
}
