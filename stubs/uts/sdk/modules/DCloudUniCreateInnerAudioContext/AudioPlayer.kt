// Stand-in for the uni-app x module DCloudUniCreateInnerAudioContext's player side (InnerAudioContext,
// AudioPlayer over android.media.MediaPlayer, AudioFocusHelper, SetInnerAudioOption* types).
// Index.kt of the app declares createInnerAudioContext/setInnerAudioOption; they are not repeated here.
package uts.sdk.modules.DCloudUniCreateInnerAudioContext

import android.content.Context
import android.media.AudioAttributes
import android.media.AudioFocusRequest
import android.media.AudioManager
import android.media.MediaPlayer
import android.net.Uri
import io.dcloud.uniapp.extapi.mapUrl
import io.dcloud.uniapp.runtime.runOnUniMain
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSJSONObject

/**
 * This is narrower than the uni InnerAudioContext API: it has no buffered or playbackRate, no
 * onSeeking or onSeeked, and no off methods to remove a listener, so callbacks stay registered
 * until destroy clears them.
 */
interface InnerAudioContext {
    var src: String
    var volume: Number
    var loop: Boolean
    var autoplay: Boolean
    var startTime: Number
    val duration: Number
    val currentTime: Number
    val paused: Boolean
    fun play()
    fun pause()
    fun stop()
    fun seek(position: Number)
    fun destroy()
    fun onCanplay(callback: (Any) -> Unit)
    fun onPlay(callback: (Any) -> Unit)
    fun onPause(callback: (Any) -> Unit)
    fun onStop(callback: (Any) -> Unit)
    fun onEnded(callback: (Any) -> Unit)
    fun onError(callback: (Any) -> Unit)
    fun onTimeUpdate(callback: (Any) -> Unit)
    fun onWaiting(callback: (Any) -> Unit)
}

open class InnerAudioContextError(open var errCode: Number, open var errMsg: String) {
    override fun toString(): String = "InnerAudioContextError($errCode, $errMsg)"
}

/** An InnerAudioContext playing through MediaPlayer. Events run on the main looper. */
open class AudioPlayer : InnerAudioContext {
    private var player: MediaPlayer? = null
    private var prepared = false
    private var playWhenReady = false
    private var destroyed = false
    private var timeTicker: Runnable? = null
    private val cbs = HashMap<String, MutableList<(Any) -> Unit>>()

    override var src: String = ""
        set(value) {
            if (field == value && player != null) return
            field = value
            release()
            if (value != "" && autoplay) play()
        }
    override var volume: Number = 1
        set(value) { field = value; player?.setVolume(value.toFloat(), value.toFloat()) }
    override var loop: Boolean = false
        set(value) { field = value; player?.isLooping = value }
    override var autoplay: Boolean = false
    override var startTime: Number = 0
    override val duration: Number get() = if (prepared) (player?.duration ?: 0) / 1000.0 else 0
    override val currentTime: Number get() = if (prepared) (player?.currentPosition ?: 0) / 1000.0 else 0
    override var paused: Boolean = true
        protected set

    private fun emit(name: String, res: Any = UTSJSONObject()) {
        cbs[name]?.toList()?.forEach { it(res) }
    }

    private fun on(name: String, cb: (Any) -> Unit) { cbs.getOrPut(name) { mutableListOf() }.add(cb) }

    override fun onCanplay(callback: (Any) -> Unit) = on("canplay", callback)
    override fun onPlay(callback: (Any) -> Unit) = on("play", callback)
    override fun onPause(callback: (Any) -> Unit) = on("pause", callback)
    override fun onStop(callback: (Any) -> Unit) = on("stop", callback)
    override fun onEnded(callback: (Any) -> Unit) = on("ended", callback)
    override fun onError(callback: (Any) -> Unit) = on("error", callback)
    override fun onTimeUpdate(callback: (Any) -> Unit) = on("timeupdate", callback)
    override fun onWaiting(callback: (Any) -> Unit) = on("waiting", callback)

    private fun fail(code: Int) {
        val msg = CreateInnerAudioContextUniErrors.get(code) ?: "unknown error."
        paused = true
        playWhenReady = false
        stopTicker()
        runOnUniMain { emit("error", InnerAudioContextError(code, msg)) }
    }

    private fun create(): MediaPlayer? {
        val ctx = UTSAndroid.getAppContext()
        val mp = MediaPlayer()
        try {
            mp.setAudioAttributes(AudioAttributes.Builder().setUsage(AudioAttributes.USAGE_MEDIA)
                .setContentType(AudioAttributes.CONTENT_TYPE_MUSIC).build())
            if (src.startsWith("http://") || src.startsWith("https://")) {
                val (url, host) = mapUrl(src)
                val headers = if (host != null) mapOf("X-Origin-Host" to host) else emptyMap()
                if (ctx != null) mp.setDataSource(ctx, Uri.parse(url), headers) else mp.setDataSource(url)
            } else {
                mp.setDataSource(UTSAndroid.convert2AbsFullPath(src))
            }
        } catch (e: Exception) {
            mp.release()
            fail(if (src.startsWith("http")) 1107602 else 1107603)
            return null
        }
        mp.isLooping = loop
        mp.setVolume(volume.toFloat(), volume.toFloat())
        mp.setOnPreparedListener {
            runOnUniMain {
                if (player !== mp) return@runOnUniMain
                prepared = true
                if (startTime.toDouble() > 0) mp.seekTo((startTime.toDouble() * 1000).toInt())
                emit("canplay")
                if (playWhenReady) start()
            }
        }
        mp.setOnCompletionListener {
            runOnUniMain {
                if (player !== mp || loop) return@runOnUniMain
                paused = true
                stopTicker()
                emit("ended")
            }
        }
        mp.setOnErrorListener { _, _, _ ->
            runOnUniMain { if (player === mp) fail(1107604) }
            true
        }
        return mp
    }

    private fun start() {
        val mp = player ?: return
        playWhenReady = false
        AudioFocusHelper.getInstance(UTSAndroid.getAppContext()).requestFocus()
        try { mp.start() } catch (e: IllegalStateException) { fail(1107601); return }
        paused = false
        emit("play")
        startTicker()
    }

    private fun startTicker() {
        stopTicker()
        val tick = object : Runnable {
            override fun run() {
                if (paused || destroyed) return
                emit("timeupdate")
                io.dcloud.uniapp.runtime.runOnUniMain(250) { if (timeTicker === this) run() }
            }
        }
        timeTicker = tick
        runOnUniMain(250) { if (timeTicker === tick) tick.run() }
    }

    private fun stopTicker() { timeTicker = null }

    private fun release() {
        stopTicker()
        player?.let { try { it.release() } catch (e: Exception) {} }
        player = null
        prepared = false
        playWhenReady = false
        paused = true
    }

    override fun play() {
        if (destroyed) return
        if (src == "") { fail(1107609); return }
        if (player == null) {
            player = create() ?: return
            playWhenReady = true
            runOnUniMain { emit("waiting") }
            try { player!!.prepareAsync() } catch (e: Exception) { release(); fail(1107603) }
            return
        }
        if (prepared) start() else playWhenReady = true
    }

    override fun pause() {
        val mp = player ?: return
        playWhenReady = false
        if (prepared && !paused) {
            try { mp.pause() } catch (e: IllegalStateException) {}
            paused = true
            stopTicker()
            runOnUniMain { emit("pause") }
        }
    }

    override fun stop() {
        val had = player != null
        release()
        if (had) runOnUniMain { emit("stop") }
    }

    override fun seek(position: Number) {
        if (prepared) player?.seekTo((position.toDouble() * 1000).toInt())
    }

    override fun destroy() {
        release()
        destroyed = true
        cbs.clear()
    }
}

/** Audio focus: with mixWithOther (the default) playback does not take focus from other apps. */
open class AudioFocusHelper private constructor(private val context: Context?) {
    private var mix: Boolean = true
    open fun isMixWithOther(): Boolean = mix
    private var request: AudioFocusRequest? = null

    open fun setMixWithOther(mix: Boolean) {
        this.mix = mix
        if (mix) abandonFocus()
    }

    open fun requestFocus() {
        if (mix || context == null) return
        val am = context.getSystemService(Context.AUDIO_SERVICE) as? AudioManager ?: return
        val r = request ?: AudioFocusRequest.Builder(AudioManager.AUDIOFOCUS_GAIN).build().also { request = it }
        am.requestAudioFocus(r)
    }

    open fun abandonFocus() {
        val r = request ?: return
        (context?.getSystemService(Context.AUDIO_SERVICE) as? AudioManager)?.abandonAudioFocusRequest(r)
        request = null
    }

    companion object {
        private var shared: AudioFocusHelper? = null
        fun getInstance(context: Context?): AudioFocusHelper =
            shared ?: AudioFocusHelper(context?.applicationContext ?: context).also { shared = it }
    }
}

open class SetInnerAudioOptionSuccess(open var errMsg: String = "setInnerAudioOption:ok")

open class SetInnerAudioOptionOptions(
    open var mixWithOther: Boolean? = null,
    open var obeyMuteSwitch: Boolean? = null,
    open var speakerOn: Boolean? = null,
    open var success: ((SetInnerAudioOptionSuccess) -> Unit)? = null,
    open var fail: ((Any) -> Unit)? = null,
    open var complete: ((Any) -> Unit)? = null,
)
