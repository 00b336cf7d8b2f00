/*
 * Exercises choosing a public voice for a mate, cloning a voice through the four-step clone page,
 * and the voice editor page, all against the harness's local server. Each picked clip is a real
 * WAV file set in pickerVideo, with the duration set separately in pickerVideoDuration. This lets
 * the app's duration check and the server's own measurement be tested apart. Taps go through
 * press(), which finds an element by its text. Results are checked both on screen and in the
 * server's voices and audioRoles maps.
 */
package uni.UNI1A4E0D0

import backend.Media
import io.dcloud.uniapp.extapi.pickerVideo
import io.dcloud.uniapp.extapi.pickerVideoDuration
import io.dcloud.uniapp.framework.PageRouter
import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.VNode
import io.dcloud.uniapp.vue.elements
import io.dcloud.uniapp.vue.findByClass
import io.dcloud.uniapp.vue.hasHandler
import io.dcloud.uniapp.vue.findByTag
import io.dcloud.uniapp.vue.findByText
import io.dcloud.uniapp.vue.texts
import io.dcloud.uniapp.vue.trigger
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowMediaPlayer
import uni.UNI1A4E0D0.AppHarness.byText
import uni.UNI1A4E0D0.AppHarness.idle
import uni.UNI1A4E0D0.AppHarness.lastToast
import uni.UNI1A4E0D0.AppHarness.page
import uni.UNI1A4E0D0.AppHarness.root
import uni.UNI1A4E0D0.AppHarness.server
import uni.UNI1A4E0D0.AppHarness.shows
import uni.UNI1A4E0D0.AppHarness.tap
import uni.UNI1A4E0D0.AppHarness.tapClass
import uni.UNI1A4E0D0.AppHarness.texts
import uni.UNI1A4E0D0.AppHarness.waitUntil
import java.io.File

/** Choosing a mate's voice, cloning one, the voice editor page. */
@RunWith(RobolectricTestRunner::class)
class VoiceTest {
    /** A clip the user picks: a WAV of [seconds] in the album, reported as [reported] seconds long. */
    private fun pick(seconds: Int, reported: Number = seconds) {
        // Media.pcm takes milliseconds, hence seconds * 1000. The file must be a valid WAV because
        // the server measures its length from the data.
        val f = File.createTempFile("clip", ".wav")
        f.writeBytes(Media.wav(Media.pcm(seconds * 1000)))
        pickerVideo = f.absolutePath
        // The reported duration may differ from the real one. For example, pick(20, 10) passes the
        // app's 3 to 15 second check and is refused only by the server.
        pickerVideoDuration = reported
    }

    private fun open(url: String) {
        PageRouter.navigateTo(url)
        // Lets the new page mount before the test searches its nodes.
        idle(200)
    }

    /** The voice-item row showing [name] (the item's root element, whose click selects it). */
    private fun item(name: String): VNode = root().findByClass("voice-item").first { it.texts().contains(name) }

    /** A tap on [text]: the innermost element showing it that takes a click. */
    private fun press(text: String) = tap(root().elements().lastOrNull { it.hasHandler("click") && text in it.texts() }
        ?: throw AssertionError("nothing to tap shows \"$text\": ${texts()}"))

    /**
     * Fires an input event carrying the text on the node instead of setting a value directly.
     */
    private fun type(node: VNode, text: String) = tap(node, "input", UniInputEvent(text))

    @Test
    fun choosesAVoiceForAMate() {
        // Robolectric's MediaPlayer shadow needs media info for a source before it can prepare.
        // Every source here gets 3000 ms and no preparation delay, so sample playback can start.
        ShadowMediaPlayer.setMediaInfoProvider { ShadowMediaPlayer.MediaInfo(3000, 0) }
        AppHarness.launch("demo@example.com")
        waitUntil(what = "signed in") { auth.status.toInt() == 1 }
        open("/pages/mate/editor/editor")
        press("+ " + t("mate.voiceSelect"))
        // demo is male (sex 1): a new mate is female, so the list offers the female public voices in English.
        waitUntil(5000, "voice list") { shows("Emma") }
        assertFalse(shows("Noah"))
        assertTrue(shows("No More"))
        tap(item("Emma").findByClass("audio-btn").first())
        // The audio button's icon changes while the sample plays.
        waitUntil(5000, "sample playing") { item("Emma").texts().contains("\ue66f") }
        // Tapping the row itself, not its audio button, selects the voice and closes the drawer.
        tap(item("Emma"))
        waitUntil(2000, "drawer closed") { root().findByClass("app-drawer").none { "actived" in it.classes } }
        assertTrue(root().findByClass("voice-selector").first().texts().contains("Emma"))
        assertFalse(shows("+ " + t("mate.voiceSelect")))
        // "my clones" tab: only the user's own voices and the entry that opens the clone page.
        press(t("mate.cloneCharacter"))
        // The clone tab is ready once its entry shows and the list no longer holds the public
        // voice Emma.
        waitUntil(2000, "clone tab") { shows("+ " + t("mate.cloneVoice")) && "Emma" !in root().findByClass("voice-list").first().texts() }
        press("+ " + t("mate.cloneVoice"))
        waitUntil(2000, "clone page") { page().route == "pages/audio/clone/clone" }
    }

    @Test
    fun voiceListLoadFailureShowsAToast() {
        AppHarness.launch("demo@example.com")
        open("/pages/mate/editor/editor")
        // With a token the server does not know, the voice list request is refused as
        // unauthorized. The page shows that as its generic load-failure toast.
        auth.token = "Bearer expired" // the server no longer knows the session
        press("+ " + t("mate.voiceSelect"))
        waitUntil(5000, "load failure toast") { lastToast() == "Loading failed, please try again later~" }
    }

    @Test
    fun clonesAVoiceThatAppearsInMyClones() {
        AppHarness.launch("demo@example.com")
        open("/pages/mate/editor/editor")
        press(t("mate.cloneCharacter"))
        press("+ " + t("mate.cloneVoice"))
        waitUntil(2000, "clone page") { page().route == "pages/audio/clone/clone" }
        // Codes held before the upload, so the new clone's code is the one key the upload adds.
        val before = server.voices.keys.toSet()
        pick(5)
        tapClass("uploader-box")
        waitUntil(5000, "transcript step") { shows("2 / 4") }
        // single() also checks that the upload created exactly one voice.
        val code = (server.voices.keys - before).single()
        type(root().findByTag("textarea")[0], "Hello, this is my own voice.")
        press(t("voice.promptConfirmBtn"))
        // The test sentence is spoken through the Cosy socket: the button turns to "playing", then back.
        waitUntil(8000, "test speech") { root().findByClass("test-box").first().texts().contains("\ue66f") }
        waitUntil(15000, "test speech end") { root().findByClass("test-box").first().texts().contains("\ue67a") }
        press(t("voice.testConfirmBtn"))
        waitUntil(5000, "info step") { shows("4 / 4") }
        // Confirming the test step saves the clip on the server with the typed transcript.
        assertTrue(server.voices[code]!!.saved)
        assertEquals("Hello, this is my own voice.", server.voices[code]!!.text)
        type(root().findByClass("jeek-input")[0], "Echo")
        press(t("voice.createBtn"))
        waitUntil(5000, "back on the mate editor") { page().route == "pages/mate/editor/editor" }
        assertTrue(root().findByClass("voice-list").first().texts().contains("Echo"))
        // Creating the voice adds an audio role with the entered name that points at the clone's
        // code.
        assertTrue(server.audioRoles.values.any { it.get("name").asString == "Echo" && it.get("code").asString == code })
    }

    @Test
    fun cloneRefusesBadClipsAndTranscripts() {
        AppHarness.launch("demo@example.com")
        open("/pages/audio/clone/clone")
        val held = server.voices.size
        // A reported 15.5 s is refused by the app itself. The toast is there right after the tap,
        // without any wait.
        pick(5, 15.5)
        tapClass("uploader-box")
        assertEquals("Media's duration longer than 15 seconds", lastToast())
        pick(5, 2.5)
        tapClass("uploader-box")
        assertEquals("Media's duration shorter than 3 seconds", lastToast())
        // Neither refused pick reached the server, so no voice was added.
        assertEquals(held, server.voices.size)
        // The server measures the clip itself and its refusal ("detail") is shown as is.
        pick(20, 10)
        tapClass("uploader-box")
        waitUntil(5000, "upload refused") { lastToast() == "audio must be 3 to 15 seconds" }
        assertTrue(shows("1 / 4"))
        // 15 s sits at the upper bound and is accepted; the server refuses only lengths above
        // 15.0.
        pick(15)
        tapClass("uploader-box")
        waitUntil(5000, "transcript step") { shows("2 / 4") }
        // A transcript of blanks passes both steps in the app. The server trims it, refuses it,
        // and the page stays on step 3.
        type(root().findByTag("textarea")[0], "  ")
        press(t("voice.promptConfirmBtn"))
        press(t("voice.testConfirmBtn"))
        waitUntil(5000, "save refused") { lastToast() == "text required" }
        assertTrue(shows("3 / 4"))
    }

    @Test
    fun voiceEditorPageCreatesAndLoadsVoices() {
        AppHarness.launch("demo@example.com")
        open("/pages/audio/editor/editor")
        // This page's texts are matched literally, not through t(), while the locale is still
        // en-US.
        assertTrue(shows("请选择媒体文件"))
        pick(4)
        tapClass("uploader-box")
        waitUntil(5000, "transcript step") { shows("请确定音频的文本") }
        type(root().findByTag("textarea")[0], "编辑过的文本")
        press("确认文字内容")
        assertTrue(shows("测试当前音色"))
        press("确认音色效果")
        waitUntil(5000, "info step") { shows("补充音色信息") }
        type(root().findByClass("jeek-input")[0], "Aria")
        press("生成音色")
        waitUntil(5000, "role created") { server.audioRoles.values.any { it.get("name").asString == "Aria" } }
        val role = server.audioRoles.values.first { it.get("name").asString == "Aria" }
        // The role keeps the edited transcript as its promptText, not the text the server proposed
        // on upload.
        assertEquals("编辑过的文本", role.get("promptText").asString)
        // With ?id= the page loads that voice (the editor body is for new voices only) ...
        open("/pages/audio/editor/editor?id=" + role.get("id").asLong)
        // The loading is done when the upload placeholder is gone and no loading-mask remains.
        waitUntil(5000, "details loaded") { !shows("请选择媒体文件") && root().findByClass("loading-mask").isEmpty() }
        // ... and an unknown id shows the server's message.
        open("/pages/audio/editor/editor?id=9999")
        waitUntil(5000, "error toast") { lastToast() == "audio role not found" }
    }
}
