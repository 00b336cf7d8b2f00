package uni.UNI1A4E0D0

import android.os.Looper
import backend.BackendServer
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uniapp.appframe.UniAppActivity
import io.dcloud.uniapp.extapi.Feedback
import io.dcloud.uniapp.framework.pageStack
import io.dcloud.uniapp.runtime.UniNormalPage
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.VNode
import io.dcloud.uniapp.vue.findByClass
import io.dcloud.uniapp.vue.findByText
import io.dcloud.uniapp.vue.texts
import io.dcloud.uniapp.vue.trigger
import org.robolectric.Robolectric
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import java.time.Duration

/**
 * The host's part for a run or a test: the backend stand-in on this machine, the app's origins
 * pointed at it, the launcher activity, and a user's view of the top page.
 */
object AppHarness {
    val server: BackendServer by lazy {
        val s = BackendServer(0)
        System.setProperty("backend.url", "http://127.0.0.1:" + s.start())
        s
    }

    /** Starts the app as a fresh process would, signed in with [email]'s token when given. */
    fun launch(email: String? = null, password: String = "demo123"): ActivityController<UniAppActivity> {
        server
        return launchToken(if (email == null) null else login(email, password))
    }

    /** Starts the app as [launch] does, signed in with a token the test put in server.tokens. */
    fun launchToken(token: String?): ActivityController<UniAppActivity> {
        server
        resetProcess(if (token == null) "" else "Bearer " + token)
        val controller = Robolectric.buildActivity(UniAppActivity::class.java).setup()
        idle()
        return controller
    }

    /** The app's module-level objects outlive a test in this JVM; a new process starts them anew. */
    private fun resetProcess(token: String) {
        // An earlier test may end while its app still signs in and connects (status 0): let that finish first, else its
        // answers land in the next test (connect() drops the sessions it did not load, or opens a second socket).
        val end = System.currentTimeMillis() + 5000
        while (runCatching { getApp().globalData.appStatus }.getOrNull() == 0 && System.currentTimeMillis() < end) idle(10)
        io.dcloud.uniapp.extapi.setStorageSync("AUTH_TOKEN", token)
        auth.token = token
        auth.status = -1
        auth._setMine(UTSJSONObject())
        val oldSocket = mateManager.socketTask
        mateManager.destroy()
        // The old chat socket reports its close on the main looper; with auth.status -1 the manager then gives up
        // instead of reconnecting (and destroying the new app's sessions) in the middle of the next test.
        while (oldSocket != null && oldSocket.readyState.toInt() != 3 && System.currentTimeMillis() < end) idle(10)
        mateManager.deviceManager = DeviceManager(mateManager)
    }

    /** Signs in over the REST API as a user would have on an earlier run; answers the token. */
    fun login(email: String, password: String): String {
        val conn = java.net.URL(System.getProperty("backend.url") + "/api/auth/login").openConnection() as java.net.HttpURLConnection
        conn.requestMethod = "POST"
        conn.doOutput = true
        conn.setRequestProperty("Content-Type", "application/json")
        conn.outputStream.use { it.write("{\"type\":\"password\",\"email\":\"$email\",\"password\":\"$password\"}".toByteArray()) }
        val body = conn.inputStream.bufferedReader().readText()
        return com.google.gson.JsonParser.parseString(body).asJsonObject.get("token").asString
    }

    /** Runs the main looper (timers included) for [ms] of app time, letting network answers in. */
    fun idle(ms: Long = 50) {
        val looper = shadowOf(Looper.getMainLooper())
        var left = ms
        do {
            looper.idleFor(Duration.ofMillis(10))
            Thread.sleep(2)
            left -= 10
        } while (left > 0)
    }

    fun waitUntil(timeoutMs: Long = 5000, what: String = "condition", cond: () -> Boolean) {
        val end = System.currentTimeMillis() + timeoutMs
        while (!cond()) {
            if (System.currentTimeMillis() > end) {
                throw AssertionError("timed out waiting for $what; page ${page().route} shows ${texts()}; feedback ${Feedback.log}")
            }
            idle(20)
        }
    }

    fun page(): UniNormalPage = pageStack.last()
    fun root(): ComponentInternalInstance = page().instance as ComponentInternalInstance
    fun texts(): List<String> = root().texts()
    fun shows(text: String): Boolean = root().findByText(text).isNotEmpty()
    fun byText(text: String): VNode = root().findByText(text).firstOrNull() ?: throw AssertionError("no \"$text\" on ${page().route}: ${texts()}")
    fun byClass(cls: String): VNode = root().findByClass(cls).firstOrNull() ?: throw AssertionError("no .$cls on ${page().route}: ${texts()}")

    /** A user's tap: the handler of the node, then the looper runs. */
    fun tap(node: VNode, event: String = "click", vararg args: Any?) {
        node.trigger(event, *args)
        idle()
    }
    fun tapText(text: String) = tap(byText(text))
    fun tapClass(cls: String) = tap(byClass(cls))
    fun lastToast(): String? = Feedback.lastToast()
}
