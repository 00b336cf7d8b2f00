/*
 * Covers sign-in end to end: password and email-code login with their checks, WeChat login and
 * payment through a fake WeChat API, the agreement pages, a stale 401, and the welcome page's
 * profile gate. Private helpers drive the login form by CSS class and wait on routes and toasts.
 * fakeWeChat puts a proxy into the module's global API slot and queues an answer that
 * weChatAnswers delivers by starting WXEntryActivity. Those globals outlive a test, so clearWeChat
 * resets them after each one.
 */
package uni.UNI1A4E0D0

import android.content.Intent
import backend.BackendServer
import android.os.Looper
import com.tencent.mm.opensdk.modelbase.BaseResp
import com.tencent.mm.opensdk.modelmsg.SendAuth
import com.tencent.mm.opensdk.modelpay.PayReq
import com.tencent.mm.opensdk.modelpay.PayResp
import com.tencent.mm.opensdk.openapi.IWXAPI
import com.tencent.mm.opensdk.openapi.IWXAPIEventHandler
import io.dcloud.uniapp.extapi.Feedback
import io.dcloud.uniapp.framework.pageStack
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.findByClass
import io.dcloud.uniapp.vue.findByTag
import io.dcloud.uniapp.vue.texts
import io.dcloud.uniapp.vue.trigger
import io.dcloud.uts._uO
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import uni.UNI1A4E0D0.AppHarness.byClass
import uni.UNI1A4E0D0.AppHarness.byText
import uni.UNI1A4E0D0.AppHarness.idle
import uni.UNI1A4E0D0.AppHarness.launch
import uni.UNI1A4E0D0.AppHarness.page
import uni.UNI1A4E0D0.AppHarness.root
import uni.UNI1A4E0D0.AppHarness.server
import uni.UNI1A4E0D0.AppHarness.shows
import uni.UNI1A4E0D0.AppHarness.tap
import uni.UNI1A4E0D0.AppHarness.waitUntil
import uts.sdk.modules.snSigninWeixin.WXEntryActivity
import uts.sdk.modules.snSigninWeixin.WeChatPayParams
import uts.sdk.modules.snSigninWeixin.payCallback
import uts.sdk.modules.snSigninWeixin.requestWeChatPayment
import uts.sdk.modules.snSigninWeixin.signInCallback
import uts.sdk.modules.snSigninWeixin.snWXApi
import java.lang.reflect.Proxy
import java.time.Duration

/** Password login, email code, WeChat, the agreement, the welcome page. */
@RunWith(RobolectricTestRunner::class)
class LoginTest {
    /**
     * Nav item index 4 is the entry that leads to the login route when signed out.
     */
    private fun openLogin() {
        launch()
        tap(root().findByClass("page-nav-item")[4])
        waitUntil(what = "login page") { page().route == "pages/login/login" }
    }
    private fun type(cls: String, text: String) = tap(byClass(cls), "input", UniInputEvent(text))
    /**
     * single() fails if the form ever has more than one checkbox.
     */
    private fun agree() = tap(root().findByTag("checkbox").single())
    /**
     * The same button submits a password login and requests an email code.
     */
    private fun submit() = tap(byClass("get-verification-code"))
    /** The toast [text] came (with [icon] when given); the list is cleared for the next check. */
    private fun said(text: String, icon: String? = null) {
        // A null icon accepts any icon. Clearing afterwards stops a later check from matching a
        // toast that has already been seen.
        waitUntil(what = "toast $text") { Feedback.toasts.any { it.title == text && (icon == null || it.icon == icon) } }
        Feedback.toasts.clear()
    }
    /**
     * Character i goes into code box i, so the code must be at least as long as the number of
     * boxes.
     */
    private fun typeCode(code: String) =
        root().findByClass("code-box").forEachIndexed { i, box -> box.trigger("input", UniInputEvent(code[i].toString())) }.also { idle() }
    /**
     * A stack of one means the page replaced the whole stack instead of being pushed on top of
     * login.
     */
    private fun onlyPage(route: String) =
        waitUntil(what = route) { pageStack.size == 1 && page().route == route }

    @After
    fun clearWeChat() { snWXApi = null; signInCallback = null; payCallback = null }

    @Test
    fun passwordLoginSignsInConnectsAndGoesHome() {
        openLogin()
        type("email-input", "demo@example.com")
        type("password-input", "demo123")
        agree()
        submit()
        onlyPage("pages/index/index")
        said(t("login.loginSucceeded"))
        waitUntil(what = "connected") { mateManager.status.toInt() == 1 && getApp().globalData.appStatus.toInt() == 1 }
    }

    @Test
    fun passwordLoginChecksAgreementThenEmailThenServer() {
        openLogin()
        submit()
        said(t("login.readAndAgreeFirst"))
        agree()
        submit()
        said(t("login.EmailCannotEmpty"), "error")
        type("email-input", "demo@example")
        // The format warning appears while typing, before any submit.
        assertTrue(shows(t("login.emailFormatIncorrect")))
        submit()
        said(t("login.enterTheCorrectEmail"), "error")
        type("email-input", "demo@example.com")
        assertFalse(shows(t("login.emailFormatIncorrect")))
        type("password-input", "wrong!")
        submit()
        // The wrong password is expected to come back with the message "!", and no token is
        // stored.
        said(t("verification.loginFailed", _uO("message" to "!")), "error")
        assertEquals("pages/login/login", page().route)
        assertEquals("", auth.token)
    }

    @Test
    fun emailCodeRegistersNewAccountAndOpensWelcome() {
        openLogin()
        tap(root().findByClass("tab-item")[1])
        assertTrue(shows(t("login.automaticLogon")))
        type("email-input", "newbie@example.com")
        agree()
        submit()
        waitUntil(what = "code sent") { page().route == "pages/verification-code/verification-code" && server.lastCode("newbie@example.com") != null }
        // After sending, the code page starts its countdown at 60 seconds.
        waitUntil(what = "countdown") { shows(t("verification.retrievedAgainIn", _uO("second" to 60))) }
        typeCode(server.lastCode("newbie@example.com")!!)
        onlyPage("pages/welcome/welcome")
        said(t("login.loginSucceeded"))
        assertTrue(server.users.values.any { it.email == "newbie@example.com" && it.sex == 0 })
    }

    @Test
    fun codeLoginChecksCountdownResendAndWrongCode() {
        openLogin()
        tap(root().findByClass("tab-item")[1])
        submit()
        said(t("login.readAndAgreeFirst"))
        agree()
        submit()
        said(t("login.EmailCannotEmpty"), "none")
        type("email-input", "demo@")
        submit()
        said(t("login.enterTheCorrectEmail"), "none")
        type("email-input", "demo@example.com")
        submit()
        waitUntil(what = "code sent") { server.lastCode("demo@example.com") != null && shows(t("verification.retrievedAgainIn", _uO("second" to 60))) }
        val first = server.codes["demo@example.com"]
        tap(byClass("resend-text"))
        idle(300)
        // Checking identity shows that a resend during the countdown sends no new code.
        assertTrue(server.codes["demo@example.com"] === first)
        // 61 seconds moves the main looper past the 60-second countdown, so resending is offered
        // again.
        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(61))
        idle()
        assertTrue(shows(t("verification.retrievedVerificationCodeAgain")))
        tap(byClass("resend-text"))
        waitUntil(what = "second code") { server.codes["demo@example.com"] !== first }
        // Picks whichever six-digit code differs from the one sent, so the entry is always wrong.
        typeCode(if (server.lastCode("demo@example.com") == "000000") "111111" else "000000")
        said(t("verification.loginFailed", _uO("message" to "wrong code")), "error")
        assertEquals("pages/verification-code/verification-code", page().route)
    }

    /** A stand-in for the WeChat app: answers an auth or payment request through WXEntryActivity. */
    private fun fakeWeChat(registered: MutableList<String>, errCode: Int) {
        // Set by sendReq and read by handleIntent. Handling an intent before any request would
        // throw.
        lateinit var answer: BaseResp
        snWXApi = Proxy.newProxyInstance(javaClass.classLoader, arrayOf(IWXAPI::class.java)) { _, m, a ->
            when (m.name) {
                "registerApp" -> { registered += a[0] as String; true }
                "isWXAppInstalled" -> true
                "sendReq" -> {
                    val req = a[0]
                    // An auth answer echoes the request's state and carries code "wx-7"; a payment
                    // gets an empty PayResp with only the error code.
                    answer = if (req is PayReq) PayResp() else SendAuth.Resp().apply { code = "wx-7"; state = (req as SendAuth.Req).state }
                    answer.errCode = errCode
                    val app = RuntimeEnvironment.getApplication()
                    // FLAG_ACTIVITY_NEW_TASK is required when starting an activity from the
                    // application context.
                    app.startActivity(Intent(app, WXEntryActivity::class.java).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
                    true
                }
                "handleIntent" -> { (a[1] as IWXAPIEventHandler).onResp(answer); true }
                else -> null
            }
        } as IWXAPI
    }
    private fun weChatAnswers() {
        val app = RuntimeEnvironment.getApplication()
        // Builds the activity that sendReq asked to start. Its setup leads to handleIntent, which
        // hands the queued answer to the app's handler.
        Robolectric.buildActivity(WXEntryActivity::class.java, shadowOf(app).nextStartedActivity).setup()
        idle()
    }

    @Test
    fun weChatLoginRegistersAccountAndOpensWelcome() {
        val registered = mutableListOf<String>()
        fakeWeChat(registered, 0)
        openLogin()
        agree()
        tap(byClass("fast-login-item"))
        // registerApp gets the configured app id exactly once, only after the agreement is ticked.
        assertEquals(listOf("YOUR_WECHAT_APP_ID"), registered)
        weChatAnswers()
        onlyPage("pages/welcome/welcome")
        // The backend stores the account under "wx_" plus the auth code.
        assertTrue(server.users.values.any { it.wechat == "wx_wx-7" })
    }

    @Test
    fun weChatPaymentHandsWeChatsAnswerBack() {
        val results = mutableListOf<String>()
        // Errors 0 and -2 should map to success and user cancel, in that order.
        for (errCode in listOf(0, -2)) {
            fakeWeChat(mutableListOf(), errCode)
            requestWeChatPayment(WeChatPayParams("YOUR_WECHAT_APP_ID", "p-1", "prepay-1", "n-1", 1700000000, "s-1")) { results += "${it.success} ${it.msg}" }
            weChatAnswers()
        }
        assertEquals(listOf("true success", "false user cancel"), results)
    }

    @Test
    fun weChatNeedsAgreementAndAFailedAnswerShowsLoginFailed() {
        val registered = mutableListOf<String>()
        fakeWeChat(registered, -2)
        openLogin()
        tap(byClass("fast-login-item"))
        said(t("login.readAndAgreeFirst"))
        // Without the agreement the app never registers with WeChat.
        assertTrue(registered.isEmpty())
        agree()
        tap(byClass("fast-login-item"))
        weChatAnswers()
        // The -2 answer fails the login, and the page stays on login.
        said(t("verification.loginFailed", _uO("message" to "!")), "error")
        assertEquals("pages/login/login", page().route)
    }

    @Test
    fun agreementLinksOpenTheAgreementPage() {
        openLogin()
        tap(byText(t("login.userAgreement")))
        waitUntil(what = "agreement page") { page().route == "pages/agreement/agreement" }
        assertEquals("http://agreement.example/terms", root().findByTag("web-view").single().props["src"])
        assertTrue(shows(t("login.userAgreement")))
        tap(root().findByClass("uniui-left").first())
        waitUntil(what = "back to login") { page().route == "pages/login/login" }
        tap(byText(t("login.privacyPolicy")))
        waitUntil(what = "privacy page") { page().route == "pages/agreement/agreement" }
        // The privacy link reuses the agreement route and passes its kind as the title option.
        assertEquals("privacyPolicy", page().options["title"])
        assertEquals("http://agreement.example/privacy", root().findByTag("web-view").single().props["src"])
        // zh-CN has its own pages, the user agreement again on terms
        i18n.global.locale.value = "zh-CN"
        try {
            tap(root().findByClass("uniui-left").first())
            waitUntil(what = "back to login") { page().route == "pages/login/login" }
            tap(byText(t("login.userAgreement")))
            waitUntil(what = "zh agreement page") { page().route == "pages/agreement/agreement" }
            assertEquals("http://agreement.example/terms/zh.html", root().findByTag("web-view").single().props["src"])
        } finally {
            i18n.global.locale.value = "en-US"
        }
    }

    @Test
    fun aLate401ForAnotherTokenKeepsTheSignIn() {
        launch("demo@example.com")
        waitUntil(what = "signed in") { auth.status.toInt() == 1 }
        val current = auth.token
        var refusals = 0
        // sent logged out, and with an older token; both refused after the current token is back
        for (old in listOf("", "Bearer old")) {
            // Each request goes out with an old token. The current token is put back before the
            // refusal arrives, so the app must not clear the new sign-in.
            auth.token = old
            auth.api.get("/moments").`catch`(fun(_: Any?) { refusals++ })
            auth.token = current
        }
        waitUntil(what = "both refused") { refusals == 2 }
        assertEquals(current, auth.token)
        assertEquals(1, auth.status.toInt())
    }

    @Test
    fun welcomeNeedsSexAndRealNicknameBeforeHome() {
        // Seeded with sex 0 and the nickname shown, so the welcome page blocks on both checks in
        // turn.
        val user = BackendServer.User(90001, "fresh@example.com", "secret1", "Jeek新用户90001", 0, "")
        server.users[user.id] = user
        launch("fresh@example.com", "secret1")
        onlyPage("pages/welcome/welcome")
        val go = { tap(root().findByClass("jeek-button").first { t("welcome.btn") in it.texts() }) }
        go()
        said("要先选择自己的性别哦")
        // The second radio option sets sex 2 on both the server record and the cached profile.
        tap(root().findByClass("radio-item-content")[1])
        waitUntil(what = "sex saved") { user.sex == 2 && auth.mine.sex.toInt() == 2 }
        go()
        said("给自己起一个名字吧~")
        type("app-input", "Mia")
        // The blur event triggers saving the nickname; typing alone is not enough.
        tap(byClass("app-input"), "blur")
        waitUntil(what = "nickname saved") { user.nickname == "Mia" && auth.mine.nickname == "Mia" }
        go()
        onlyPage("pages/index/index")
    }
}
