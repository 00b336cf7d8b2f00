package uni.UNI1A4E0D0

import io.dcloud.uniapp.extapi.Feedback
import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uO
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import uni.UNI1A4E0D0.AppHarness.idle
import uni.UNI1A4E0D0.AppHarness.root
import uni.UNI1A4E0D0.AppHarness.waitUntil

/** Rules the jobs rest on: Request.kt's encoding and status handling, the i18n formatter. */
@RunWith(RobolectricTestRunner::class)
class RulesTest {
    /** Sends [req] and waits for it to settle: the resolved payload, or the rejection. */
    private fun settle(req: Request): Pair<Any?, Any?> {
        var done = false
        var ok: Any? = null
        var err: Any? = null
        req.send().then(fun(v: Any) { ok = v; done = true }).`catch`(fun(e: Any?) { err = e; done = true })
        waitUntil(8000, "request settled") { done }
        return ok to err
    }

    @Test
    fun requestEncodesAndSettlesByStatus() {
        AppHarness.launch()
        // Query: numbers in base 10, strings URI-encoded, nulls dropped; the "?" is always added.
        val list = Request(ReqOpts(url = "https://api.example/api/app/version", params = _uO("platform" to "android", "versionCode" to 300, "q" to "a b&c", "none" to null)))
        assertEquals("https://api.example/api/app/version?platform=android&versionCode=300&q=a%20b%26c", list.url)
        val (payload, _) = settle(list)
        // 200: the payload itself.
        assertEquals(310, ((payload as UTSJSONObject)["versionCode"] as Number).toInt())
        assertEquals(true, payload["hasUpdate"])
        // Body: JSON only for content-type exactly application/json, else form-encoded like the query.
        val form = Request(ReqOpts(url = "https://api.example/x", method = "POST", data = _uO("n" to 2, "s" to "x y", "z" to null)))
        assertEquals("https://api.example/x?", form.url)
        assertEquals("n=2&s=x%20y", form.dataStr)
        val login = Request(ReqOpts(url = "https://api.example/api/auth/login", method = "POST", headers = _uO("content-type" to "application/json"),
            data = _uO("type" to "password", "email" to "demo@example.com", "password" to "nope")))
        assertEquals("{\"type\":\"password\",\"email\":\"demo@example.com\",\"password\":\"nope\"}", login.dataStr)
        // Other status: a ReqRes with the code, the body and its "messages" ("" when the body has none).
        val (_, refused) = settle(login)
        assertEquals(400, ((refused as ReqRes).code as Number).toInt())
        assertEquals("wrong email or password", refused.message)
        val (_, missing) = settle(Request(ReqOpts(url = "https://voice-api.example/ai-server/voice/tmp_audio/none.wav")))
        assertEquals(404, ((missing as ReqRes).code as Number).toInt())
        assertEquals("", missing.message)
        assertEquals("unknown code", (missing.data as UTSJSONObject)["detail"])
    }

    @Test
    fun networkFailureAsksToRetryAndRetriesTheSameRequest() {
        AppHarness.launch()
        val live = System.getProperty("backend.url")
        val closed = java.net.ServerSocket(0).use { it.localPort } // nothing listens there any more
        System.setProperty("backend.url", "http://127.0.0.1:$closed")
        var payload: Any? = null
        Request(ReqOpts(url = "https://api.example/api/app/version", params = _uO("versionCode" to 310))).send().then(fun(v: Any) { payload = v })
        waitUntil(8000, "failure modal") { Feedback.pendingModals.isNotEmpty() }
        val modal = Feedback.pendingModals.first()
        assertEquals("Network Connection Failed", modal.title)
        assertEquals("Tap 'Retry' to request data again", modal.content)
        assertEquals("Retry", modal.confirmText)
        assertEquals(false, modal.showCancel)
        // Retry while still offline: the modal comes back; once online, the same request succeeds.
        Feedback.answerModal(true)
        waitUntil(8000, "second failure modal") { Feedback.pendingModals.isNotEmpty() }
        System.setProperty("backend.url", live)
        Feedback.answerModal(true)
        waitUntil(8000, "retried request") { payload != null }
        assertEquals(false, (payload as UTSJSONObject)["hasUpdate"])
    }

    @Test
    fun i18nFormatsKeysValuesAndFallsBack() {
        AppHarness.launch()
        val page = root().proxy as VueComponent
        assertEquals("Network Connection Failed", t("common.requestFail.title"))
        assertEquals("Unlimited Daily Chats", page.`$t`("plan.benefitsTable.rows[1]"))
        assertEquals("Verification code has been sent to a@b.c", t("verification.sentTo", _uO("email" to "a@b.c")))
        assertEquals("Retry available in 59 seconds", page.`$t`("verification.retrievedAgainIn", object : UTSJSONObject() { var second = 59 }))
        i18n.getGlobal().mergeLocaleMessage("en-US", _uO("rules" to _uO("pair" to "{0} of {1}, {name}")))
        assertEquals("2 of 5, ", t("rules.pair", _uA(2, 5)))
        assertEquals("no.such.key", t("no.such.key"))
        // A key en-US lacks comes from the next fallback, zh-CN.
        assertEquals("自娱自乐", t("play.selfPlay"))
        // Another locale: its own texts, stored for the next start; what it lacks comes from en-US.
        i18n.getGlobal().locale.value = "ja-JP"
        try {
            idle()
            assertEquals("ja-JP", getStorageSync("uVueI18nLocale"))
            assertEquals("1 日無制限チャット", t("plan.benefitsTable.rows[1]"))
            assertEquals("2 of 5, ", page.`$t`("rules.pair", _uA(2, 5)))
        } finally {
            i18n.getGlobal().locale.value = "en-US"
        }
    }
}
