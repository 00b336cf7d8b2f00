/*
 * Drives the mine tab, the profile editor, the WeChat binding, account cancel, settings and the
 * plan page of the app under Robolectric. Each test makes its own account on the shared backend
 * with a new id, puts a token for it on the server and launches as if that token had been stored
 * by an earlier run. The tests then tap nodes found by class, text or placeholder and wait for
 * toasts, routes or changes on the User object the server holds. For WeChat, FakeWeChat stands in
 * for the IWXAPI: its sendReq starts the app's WXEntryActivity with a response bundle, and
 * bindWeChat builds that started activity so its handler runs.
 */
package uni.UNI1A4E0D0

import android.content.Intent
import android.os.Bundle
import android.os.Environment
import backend.BackendServer
import com.tencent.mm.opensdk.modelbase.BaseReq
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import com.tencent.mm.opensdk.openapi.SendReqCallback
import com.tencent.mm.opensdk.utils.ILog
import io.dcloud.uniapp.appframe.UniAppActivity
import io.dcloud.uniapp.extapi.Feedback
import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.pickerFile
import io.dcloud.uniapp.framework.pageStack
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.VNode
import io.dcloud.uniapp.vue.findByClass
import io.dcloud.uniapp.vue.findByTag
import io.dcloud.uniapp.vue.texts
import io.dcloud.uniapp.vue.trigger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.android.controller.ActivityController
import org.robolectric.shadows.ShadowMediaPlayer
import uts.sdk.modules.snSigninWeixin.WXEntryActivity
import uts.sdk.modules.snSigninWeixin.snWXApi
import uni.UNI1A4E0D0.AppHarness.byText
import uni.UNI1A4E0D0.AppHarness.idle
import uni.UNI1A4E0D0.AppHarness.lastToast
import uni.UNI1A4E0D0.AppHarness.page
import uni.UNI1A4E0D0.AppHarness.root
import uni.UNI1A4E0D0.AppHarness.server
import uni.UNI1A4E0D0.AppHarness.shows
import uni.UNI1A4E0D0.AppHarness.tap
import uni.UNI1A4E0D0.AppHarness.waitUntil
import java.io.File

/** The mine tab, the profile editor (profile, email, password, WeChat, cancel) and the plan page. */
@RunWith(RobolectricTestRunner::class)
class MineTest {
    /**
     * Shared by every test in the JVM and incremented per account, so ids never repeat across
     * tests.
     */
    companion object { var nextId = 90_000L }

    @Before
    fun reset() {
        // Resets the state one test can leave behind: the locale that the English text checks
        // need, the WeChat API and the picked file.
        i18n.global.locale.value = "en-US"
        snWXApi = null
        pickerFile = null
    }

    /** A fresh account on the server (demo123), so each test starts from its own state. */
    private fun account(email: String = "", sex: Int = 1, wechat: String = ""): BackendServer.User {
        // The email defaults to an empty string, which the tests treat as no email bound; the
        // nickname is always Tester.
        val id = nextId++
        return BackendServer.User(id, email, "demo123", "Tester", sex, "", wechat).also { server.users[id] = it }
    }

    /**
     * Set by launchAs or by a plain launch; tests use its activity for back presses.
     */
    private lateinit var ctl: ActivityController<UniAppActivity>

    /** Launches signed in as [u] with a token stored by an earlier run. */
    private fun launchAs(u: BackendServer.User) {
        // Builds the token from the id, so id 90000 gives "t90000"; the server maps it to the user
        // before launch.
        val token = "t" + u.id
        server.tokens[token] = u.id
        ctl = AppHarness.launchToken(token)
        waitUntil(what = "signed in") { io.dcloud.uts.numberEquals(auth.status, 1) }
    }

    private fun openMineTab() {
        // The last footer item is the mine tab; the short idle lets it render.
        tap(root().findByClass("page-nav-item").last())
        idle(300)
    }

    /**
     * Unlike a substring match, in requires a text node equal to the label.
     */
    private fun row(label: String): VNode = root().findByClass("mine-item").first { label in it.texts() }
    private fun button(text: String): VNode = root().findByClass("jeek-button").first { text in it.texts() }
    private fun input(placeholder: String): VNode = root().findByTag("input").first { it.props["placeholder"] == placeholder }

    private fun openEditor(u: BackendServer.User) {
        launchAs(u)
        openMineTab()
        tap(row("Edit my info"))
        waitUntil(what = "editor") { page().route == "pages/mine/editor/editor" }
        idle(200)
    }

    /**
     * The first input of the first editor drawer, the email field.
     */
    private fun emailInput(): VNode = root().findByClass("mine-editor-drawer")[0].findByTag("input")[0]
    /**
     * A drawer counts as open only while it carries the actived class and shows the given title.
     */
    private fun drawerOpen(title: String) = root().findByClass("app-drawer").any { "actived" in it.classes && title in it.texts() }

    private fun typeCode(code: String) {
        // Types one character into each code box in order; a code shorter than the boxes would
        // throw on code[i].
        root().findByClass("code-box", true).forEachIndexed { i, box -> box.trigger("input", UniInputEvent(code[i].toString())) }
        idle()
    }

    @Test
    fun editProfile() {
        val u = account()
        openEditor(u)
        pickerFile = File.createTempFile("avatar", ".png").apply { writeBytes(byteArrayOf(1, 2, 3)) }.path
        tap(AppHarness.byClass("avatar"))
        // Waits until both the server record and the app's own profile hold the uploaded URL.
        waitUntil(what = "avatar saved") { u.avatar.startsWith("https://cdn.example/") && auth.mine.avatar == u.avatar }
        assertEquals(u.avatar, AppHarness.byClass("avatar").props["src"])
        val nick = input("Please enter nickname")
        nick.trigger("input", UniInputEvent("Neo"))
        // The nickname is saved on blur, not on each input.
        nick.trigger("blur")
        waitUntil(what = "nickname saved") { u.nickname == "Neo" }
        tap(root().findByClass("radio-item-content").first { "Female" in it.texts() })
        waitUntil(what = "sex saved") { u.sex == 2 && auth.mine.sex == 2 }
        assertTrue("active" + root().findByClass("actived").map { it.texts() }, root().findByClass("actived").any { "Female" in it.texts() })
        assertEquals("Neo", auth.mine.nickname)
    }

    @Test
    fun profileSavesOnlyChangesAndShowsErrors() {
        val u = account()
        openEditor(u)
        // Changes the server record behind the app's back; any save request would overwrite these,
        // so unchanged values below prove nothing was sent.
        u.nickname = "Server"; u.sex = 2
        val nick = input("Please enter nickname")
        nick.trigger("blur")                                  // unchanged: no request
        nick.trigger("input", UniInputEvent("")); nick.trigger("blur")  // empty: no request
        // The app still holds sex 1 from the account, so tapping Male is no change.
        tap(root().findByClass("radio-item-content").first { "Male" in it.texts() })  // same sex: no request
        idle(500)
        assertEquals("Server", u.nickname); assertEquals(2, u.sex)
        // Removing this user's tokens makes the next save be refused.
        server.tokens.values.removeIf { it == u.id }
        tap(root().findByClass("radio-item-content").first { "Female" in it.texts() })
        waitUntil(what = "error toast") { lastToast() == "unauthorized" }
        // The refused save leaves the app's profile on the old sex.
        assertEquals(1, auth.mine.sex)
        assertEquals("", auth.token) // refused with the current token: signed out
    }

    @Test
    fun bindEmailWithCode() {
        val u = account()
        openEditor(u)
        assertTrue(shows("Email not bound"))
        tap(root().findByClass("setting-item").first { "Email" in it.texts() })
        emailInput().trigger("input", UniInputEvent("new@example.com")); idle()
        tap(button("Verification"))
        waitUntil(what = "code sent") { lastToast() == "Verification code has been sent" }
        // lastCode reads the code the server sent to that address.
        typeCode(server.lastCode("new@example.com")!!)
        tap(button("Change email"))
        waitUntil(what = "email updated") { lastToast() == "Email updated successfully!" }
        assertEquals("new@example.com", u.email)
        assertFalse(drawerOpen("Change email"))
        assertTrue(shows("new@example.com"))
    }

    @Test
    fun emailRules() {
        account("taken@example.com")
        val u = account()
        openEditor(u)
        tap(root().findByClass("setting-item").first { "Email" in it.texts() })
        emailInput().trigger("input", UniInputEvent("bad-email")); idle()
        tap(button("Verification"))
        // A malformed address is rejected in the page: the message shows and the server sends no
        // code.
        assertTrue(shows("Please enter a correctly formatted email"))
        assertNull(server.lastCode("bad-email"))
        emailInput().trigger("input", UniInputEvent("free@example.com")); idle()
        tap(button("Verification"))
        waitUntil(what = "code sent") { server.lastCode("free@example.com") != null }
        // Without a code the server answers wrong code, shown unchanged.
        tap(button("Change email"))                           // no code typed: the server's refusal as is
        waitUntil(what = "wrong code") { lastToast() == "wrong code" }
        emailInput().trigger("input", UniInputEvent("taken@example.com")); idle()
        tap(button("Verification"))
        waitUntil(what = "code sent") { server.lastCode("taken@example.com") != null && lastToast() == "Verification code has been sent" }
        typeCode(server.lastCode("taken@example.com")!!)
        tap(button("Change email"))
        // The code is right but the address belongs to the other account, so binding is refused
        // and the user's email stays empty.
        waitUntil(what = "taken toast") { lastToast() == "This email is already bound to a user, please try another one~" }
        assertEquals("", u.email)
    }

    @Test
    fun changePasswordWithCode() {
        val u = account("pw@example.com")
        openEditor(u)
        tap(root().findByClass("action-item").first { "Change password" in it.texts() })
        // The new password and its confirmation, in that order.
        val inputs = root().findByTag("input").filter { it.props["type"] == "safe-password" }
        inputs[0].trigger("input", UniInputEvent("secret9")); inputs[1].trigger("input", UniInputEvent("secret9")); idle()
        tap(button("Verification"))
        waitUntil(what = "code sent") { server.lastCode("pw@example.com") != null }
        // sent again during the countdown: the countdown starts over and still ends at zero
        val first = server.lastCode("pw@example.com")
        tap(root().findByClass("resend").single())
        waitUntil(what = "second code") { server.lastCode("pw@example.com") != first }
        // Twelve seconds of idle outlast the restarted countdown, after which the resend button
        // shows its label again.
        idle(12_000)
        assertEquals(listOf(t("verification.getVerificationCode")), root().findByClass("resend").single().texts())
        typeCode(server.lastCode("pw@example.com")!!)
        tap(button("Change password"))
        waitUntil(what = "password updated") { lastToast() == t("mine.passwordUpdatedSuccessfully") }
        assertEquals("secret9", u.password)
    }

    @Test
    fun passwordRules() {
        val none = account()
        openEditor(none)
        tap(root().findByClass("action-item").first { "Change password" in it.texts() })
        // Without a bound email the drawer never opens and a toast asks to bind one.
        assertEquals("Please bind your email first", lastToast())
        assertFalse(drawerOpen("Change password"))
        val u = account("rules@example.com")
        openEditor(u)
        tap(root().findByClass("action-item").first { "Change password" in it.texts() })
        assertTrue(drawerOpen("Change password"))
        var inputs = root().findByTag("input").filter { it.props["type"] == "safe-password" }
        // Non-ASCII characters, a space and a mismatch make both errors show at once and no code
        // is sent.
        inputs[0].trigger("input", UniInputEvent("密码 1")); inputs[1].trigger("input", UniInputEvent("other")); idle()
        tap(button("Verification"))
        assertTrue(shows("Password can only contain letters, numbers and common symbols"))
        assertTrue(shows("Passwords do not match"))
        assertNull(server.lastCode("rules@example.com"))
        inputs = root().findByTag("input").filter { it.props["type"] == "safe-password" }
        // abc passes the page's checks, so only the server rejects it as too short and the
        // password stays demo123.
        inputs[0].trigger("input", UniInputEvent("abc")); inputs[1].trigger("input", UniInputEvent("abc")); idle()
        tap(button("Verification"))
        waitUntil(what = "code sent") { server.lastCode("rules@example.com") != null }
        typeCode(server.lastCode("rules@example.com")!!)
        tap(button("Change password"))
        waitUntil(what = "server refusal") { lastToast() == "password too short" }
        assertEquals("demo123", u.password)
    }

    /** Acts as the WeChat app: answers a SendAuth request by starting the app's WXEntryActivity. */
    class FakeWeChat(private val code: String, private val installed: Boolean = true) : IWXAPI {
        override fun registerApp(appId: String?) = true
        override fun registerApp(appId: String?, flags: Long) = true
        override fun unregisterApp() {}
        override fun handleIntent(intent: Intent?, handler: IWXAPIEventHandler?): Boolean {
            // Rebuilds the SendAuth response from the intent extras and hands it to the app's
            // handler.
            handler?.onResp(SendAuth.Resp(intent!!.extras)); return true
        }
        override fun isWXAppInstalled() = installed
        override fun getWXAppSupportAPI() = 0
        override fun openWXApp() = true
        override fun sendReq(req: BaseReq?): Boolean {
            // Copies the request's state and reports success with the fake's code, the fields an
            // auth response carries back.
            val resp = SendAuth.Resp().apply { errCode = 0; code = this@FakeWeChat.code; state = (req as SendAuth.Req).state }
            val app = RuntimeEnvironment.getApplication()
            // Starting an activity from the application context needs FLAG_ACTIVITY_NEW_TASK.
            app.startActivity(Intent(app, WXEntryActivity::class.java).putExtras(Bundle().also { resp.toBundle(it) }).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
            return true
        }
        /**
         * Ignores the callback and behaves like the single-argument call.
         */
        override fun sendReq(req: BaseReq?, cb: SendReqCallback?) = sendReq(req)
        override fun sendResp(resp: BaseResp?) = true
        override fun detach() {}
        override fun setLogImpl(log: ILog?) {}
    }

    private fun bindWeChat(code: String) {
        snWXApi = FakeWeChat(code)
        tap(root().findByClass("setting-item").first { "WeChat" in it.texts() })
        // Robolectric only records started activities, so the activity the fake started is built
        // here to run its response handling.
        Robolectric.buildActivity(WXEntryActivity::class.java, shadowOf(RuntimeEnvironment.getApplication()).nextStartedActivity).setup()
    }

    @Test
    fun bindWeChatAccount() {
        val u = account()
        openEditor(u)
        bindWeChat("abc")
        waitUntil(what = "bound") { lastToast() == "WeChat binding successful" }
        // The server binds code abc as wx_abc; the failure test's code taken collides with the
        // account made with wx_taken.
        assertEquals("wx_abc", u.wechat)
        assertTrue(shows("wx_abc"))
    }

    @Test
    fun weChatBindFailures() {
        account(wechat = "wx_taken")
        val u = account()
        openEditor(u)
        // A fake reporting WeChat not installed makes the tap toast at once, without any request.
        snWXApi = FakeWeChat("x", installed = false)
        tap(root().findByClass("setting-item").first { "WeChat" in it.texts() })
        assertEquals("WeChat not installed", lastToast())
        bindWeChat("taken")
        waitUntil(what = "refused") { lastToast() == "WeChat binding failed" }
        assertEquals("", u.wechat)
    }

    @Test
    fun cancelAccount() {
        val u = account("bye@example.com")
        openEditor(u)
        tap(root().findByClass("action-item").first { "Cancel account" in it.texts() })
        // Declining the confirmation keeps the account.
        Feedback.answerModal(false); idle(300)
        assertTrue(server.users.containsKey(u.id))
        tap(root().findByClass("action-item").first { "Cancel account" in it.texts() })
        Feedback.answerModal(true)
        // Confirming deletes the user, signs out, clears the stored token and returns to a stack
        // holding only the index page.
        waitUntil(what = "back home") { page().route == "pages/index/index" && pageStack.size == 1 }
        assertFalse(server.users.containsKey(u.id))
        assertEquals(-1, auth.status.toInt())
        assertEquals("", getStorageSync("AUTH_TOKEN"))
        idle(300)
        openMineTab()
        waitUntil(what = "login page") { page().route == "pages/login/login" }
    }

    @Test
    fun mineTabLoggedOut() {
        // A launch with no token, so the mine tab sends the user to login.
        ctl = AppHarness.launch()
        openMineTab()
        waitUntil(what = "login page") { page().route == "pages/login/login" }
        // Going back from login leaves the mine tab in its logged-out state.
        ctl.get().onBackPressed()
        waitUntil(what = "mine tab") { page().route == "pages/index/index" && shows("Click to login") }
        assertTrue(shows("Not logged in"))
        assertFalse(shows("Logout"))
        tap(AppHarness.byClass("mine-user"))
        waitUntil(what = "login page") { page().route == "pages/login/login" }
    }

    @Test
    fun mineTabOpensProfileAndPlan() {
        val u = account("tab@example.com")
        launchAs(u)
        openMineTab()
        assertTrue(shows("Tester")); assertTrue(shows("Regular user"))
        tap(AppHarness.byClass("mine-user"))
        waitUntil(what = "editor") { page().route == "pages/mine/editor/editor" }
        ctl.get().onBackPressed()
        waitUntil(what = "home") { page().route == "pages/index/index" }
        tap(row("Package list"))
        waitUntil(what = "plan") { page().route == "pages/mine/plan/plan" }
    }

    @Test
    fun languageThemeAndMusic() {
        launchAs(account("lang@example.com"))
        openMineTab()
        tap(row("Language"))
        val drawer = root().findByClass("app-drawer-content").single { "actived" in it.classes }
        // The language drawer opens at half the screen height.
        assertEquals("50%", (drawer.props["style"] as Map<*, *>)["height"])
        // The language options in order, identified by their VNode keys.
        assertEquals(listOf("zh-CN", "en-US", "ja-JP", "ko-KR", "zh-HK"), root().findByClass("mine-language").map { it.key })
        tap(root().findByClass("mine-language").first { "Japanese" in it.texts() })
        assertEquals("ja-JP", getStorageSync("uVueI18nLocale"))
        // The page switches to Japanese at once, so the next row is found by its Japanese label.
        assertTrue(shows("言語")); assertTrue(shows("ログアウト"))
        tap(row("言語"))
        tap(root().findByClass("mine-language").first { it.key == "en-US" })
        assertEquals("en-US", getStorageSync("uVueI18nLocale"))
        // Evaluated again on each call, so it reads the theme after the toggle.
        val theme = { root().findByClass("theme-default").isNotEmpty() }
        val wasDay = theme()
        tap(row("Day mode"))
        // Toggling stores 0 when the page was in the default theme and 1 otherwise.
        assertEquals(if (wasDay) 0 else 1, (getStorageSync("theme") as Number).toInt())
        assertEquals(!wasDay, theme())
        // the packaged track, played by the device (the shadow player, given its length)
        val track = io.dcloud.uts.UTSAndroid.convert2AbsFullPath(GenComponentsAppMineAppMine.BG_MUSIC_SRC)
        assertTrue(java.io.File(track).isFile)
        // Gives the shadow player a duration of 2000 ms for this file, so it can prepare and play
        // it.
        ShadowMediaPlayer.addMediaInfo(org.robolectric.shadows.util.DataSource.toDataSource(track), ShadowMediaPlayer.MediaInfo(2000, 0))
        tap(row("Background music"))
        assertEquals(true, getStorageSync("bgMusic"))
        assertTrue("actived" in row("Background music").findByClass("mine-toggle").first().classes)
        // Playback starts after the toggle, so the test waits for it.
        waitUntil(what = "music playing") { GenComponentsAppMineAppMine.bgAudio.playing.value }
        tap(row("Background music"))
        assertEquals(false, getStorageSync("bgMusic"))
        assertFalse(GenComponentsAppMineAppMine.bgAudio.playing.value)
    }

    @Test
    fun checkUpdateAndLogout() {
        // 310 is offered as newer than the installed build, so the quiet check at launch shows the
        // notice; 309 is not.
        server.appVersion.addProperty("versionCode", 310)
        launchAs(account("out@example.com"))
        waitUntil(what = "quiet check") { shows("New Version Found v0.4.0") }
        server.appVersion.addProperty("versionCode", 309)
        openMineTab()
        tap(row("Check for updates"))
        waitUntil(what = "latest") { lastToast() == "Already the Latest Version" }
        // Puts 310 back, so the shared server again offers the update.
        server.appVersion.addProperty("versionCode", 310)
        // The server keys tokens without the Bearer prefix the app stores.
        val token = auth.token.removePrefix("Bearer ")
        tap(AppHarness.byClass("mine-logout"))
        Feedback.answerModal(true)
        waitUntil(what = "logged out") { shows("Not logged in") }
        assertEquals(-1, getApp().globalData.appStatus.toInt())
        // Logging out also revokes the token on the server.
        waitUntil(what = "token revoked") { !server.tokens.containsKey(token) }
    }

    @Test
    fun membershipPlan() {
        launchAs(account("plan@example.com"))
        openMineTab()
        tap(row("Package list"))
        waitUntil(what = "plan") { page().route == "pages/mine/plan/plan" }
        tap(root().findByClass("tab-item").first { "Premium" in it.texts() })
        assertTrue("active" in root().findByClass("tab-item").single().classes)
        // The three card prices of the Premium tab, each joined from its text nodes.
        assertEquals(listOf("¥54", "¥144", "¥432"), root().findByClass("card-price").map { it.texts().joinToString("") })
        assertTrue(shows("Original ¥60")); assertTrue(shows("¥48 / month")); assertTrue(shows("¥36 / month"))
        tap(root().findByClass("card-option")[1])
        // Only the tapped second option is active.
        assertEquals(listOf(false, true, false), root().findByClass("card-option").map { "active" in it.classes })
        tap(root().findByClass("open-button").first())
        assertTrue(shows("Please go to the official account to recharge"))
        // A long press on the QR image saves it to the album.
        tap(root().findByClass("img").first { it.props["src"] == "/static/images/qr-code.jpg" }, "longpress")
        waitUntil(what = "saved") { lastToast() == "QR code has been successfully saved to your album" }
        val qr = RuntimeEnvironment.getApplication().assets.open("static/images/qr-code.jpg").use { it.readBytes() }
        val album = Environment.getExternalStoragePublicDirectory(Environment.DIRECTORY_PICTURES)
        // The saved file must match the packaged asset byte for byte.
        assertTrue(album.listFiles()!!.any { it.name.endsWith("qr-code.jpg") && it.readBytes().contentEquals(qr) })
    }
}
