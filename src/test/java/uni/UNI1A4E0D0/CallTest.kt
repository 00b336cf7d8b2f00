package uni.UNI1A4E0D0

import android.Manifest
import io.dcloud.uniapp.vue.findByClass
import io.dcloud.uniapp.vue.flushJobs
import io.dcloud.uniapp.vue.ownText
import io.dcloud.uniapp.vue.trigger
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import org.robolectric.RuntimeEnvironment
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowAudioRecord
import org.robolectric.shadows.ShadowAudioTrack
import java.util.concurrent.atomic.AtomicInteger
import uni.UNI1A4E0D0.AppHarness as H

/** What the user hears (AudioTrack) and says (AudioRecord) in the chat room. */
@RunWith(RobolectricTestRunner::class)
class CallTest {
    /**
     * Bytes handed to any AudioTrack during one test; the final assertEquals holds only if no
     * other playback wrote anything.
     */
    private val played = AtomicInteger()
    /**
     * data.size is counted per write, so played is a byte total, not a count of writes or frames.
     */
    private val listener = ShadowAudioTrack.OnAudioDataWrittenListener { _, data, _ -> played.addAndGet(data.size) }

    @Before
    fun listen() = ShadowAudioTrack.addAudioDataListener(listener)

    /**
     * The listener is registered through a static shadow call, so it must be removed or later
     * tests keep adding to this instance's counter.
     */
    @After
    fun unlisten() = ShadowAudioTrack.removeAudioDataListener(listener)

    private fun speech(text: String) = backend.Media.speech(text, 60).sumOf { it.size }
    /**
     * Gives false when no call-status node exists instead of throwing, so waitUntil can poll it.
     */
    private fun callStatus(s: String) = H.byClass("msg-sender").findByClass("call-status").firstOrNull()?.ownText == t("chat.callStatus.$s")

    @Test
    fun aiRepliesAreSpokenUntilTheToggleMutesThem() {
        val id = ChatSteps.freshChat()
        ChatSteps.openRoom()
        ChatSteps.send("（笑）在吗")
        H.waitUntil(what = "first reply") { ChatSteps.serverMsgs(id).size == 3 }
        // The expected size uses the reply with "（笑）" cut out, so the bracketed part must not be
        // spoken.
        val first = speech(ChatSteps.lastReply(id).replace("（笑）", ""))
        H.waitUntil(what = "first reply spoken without the bracketed part") { played.get() >= first }
        // The first tap mutes; the second reply must then add no bytes.
        H.tap(H.byClass("btns").findByClass("btn").first())
        ChatSteps.send("你好")
        H.waitUntil(what = "second reply") { H.shows(ChatSteps.lastReply(id)) && ChatSteps.serverMsgs(id).size == 5 }
        H.tap(H.byClass("btns").findByClass("btn").first())
        ChatSteps.send("再见吧")
        H.waitUntil(what = "third reply spoken") { ChatSteps.serverMsgs(id).size == 7 && played.get() >= first + speech(ChatSteps.lastReply(id)) }
        H.idle(300)
        // Played must equal first plus the third reply exactly, which shows the muted second reply
        // wrote nothing, even after the extra 300 ms of idling.
        assertEquals(first + speech(ChatSteps.lastReply(id)), played.get())
    }

    @Test
    fun voiceCallConnectsTalksAndHangsUp() {
        shadowOf(RuntimeEnvironment.getApplication()).grantPermissions(Manifest.permission.RECORD_AUDIO)
        val recorded = AtomicInteger()
        // Each read sleeps 20 ms and fills a fixed byte pattern; recorded counts the reads for the
        // check that at least ten happened.
        ShadowAudioRecord.setSourceProvider {
            object : ShadowAudioRecord.AudioRecordSource {
                override fun readInByteArray(data: ByteArray, offset: Int, size: Int, blocking: Boolean): Int {
                    Thread.sleep(20)
                    for (i in offset until offset + size) data[i] = (i * 37).toByte()
                    recorded.incrementAndGet()
                    return size
                }
            }
        }
        ChatSteps.freshChat()
        ChatSteps.openRoom()
        // Triggered directly, with jobs flushed and no looper time run, so the "connecting" status
        // can be seen before it moves on.
        H.byClass("msg-sender").findByClass("icon-btn").first().trigger("click")
        flushJobs()
        assertTrue(callStatus("connecting"))
        H.waitUntil(what = "greeting heard") { callStatus("waiting") && played.get() > 0 }
        H.waitUntil(what = "listening") { callStatus("listening") }
        // Waiting again after listening means the recorded voice got an answer.
        H.waitUntil(what = "answer to my voice") { callStatus("waiting") }
        assertTrue(recorded.get() >= 10)
        H.tap(H.byClass("hangup-btn"))
        H.waitUntil(what = "hung up") { H.byClass("msg-sender").findByClass("input-line").isNotEmpty() }
        assertEquals("closed", mateManager.call.status)
    }
}
