/*
 * Streams text-to-speech audio from a websocket into a PCM player and emits lifecycle events. tts
 * and test open a socket, send a JSON request when it opens, and pass the task to _bindSocketTask.
 * That method makes the task current and closes the previous one, and every handler ignores events
 * from a task that is not current. Binary messages are played and extend duration. A non-object
 * message, or a close while status is 2, runs _onFinished, which waits out the buffered audio
 * before emitting "end".
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.extapi.connectSocket
import io.dcloud.uts.ArrayBuffer
import io.dcloud.uts.Date
import io.dcloud.uts.JSON
import io.dcloud.uts.Math
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.console
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.minus
import io.dcloud.uts.setTimeout
import io.dcloud.uts.toString
import io.dcloud.uts._uO
import uts.sdk.modules.DCloudUniWebsocket.CloseSocketOptions
import uts.sdk.modules.DCloudUniWebsocket.ConnectSocketOptions
import uts.sdk.modules.DCloudUniWebsocket.SendSocketMessageOptions
import uts.sdk.modules.DCloudUniWebsocket.SocketTask
import uts.sdk.modules.jeekAudioStreamPlayer.JeekStreamPlayer

open class JeekCosy : Callback {
	open var socketTask: SocketTask? = null
	open var player: JeekStreamPlayer = JeekStreamPlayer()
	open var voice: String = "moli"
	open var lang: String = "zh"
	open var status: Number = 0
	/**
	 * Holds the Date.now() of the first frame of the current stream, and 0 between streams.
	 */
	open var startTime: Number = 0
	/**
	 * Milliseconds of audio received so far, increased by FRAME_DURATION for each frame.
	 */
	open var duration: Number = 0
	constructor() : super() {
		// The player is configured once as 24000 Hz mono 16-bit PCM, and every incoming frame is
		// written in that format.
		player.config(
			24000,
			JeekStreamPlayer.CHANNEL_OUT_MONO,
			JeekStreamPlayer.ENCODING_PCM_16BIT
		)
		player.onSpeak(fun(currTime) {
			_emit("speaking", currTime)
		})
	}
	open fun _onFinished(): Unit {
		// Status 3 makes onMessage drop further frames and stops onClose from calling this method
		// again.
		status = 3
		if (socketTask != null) {
			socketTask!!.close(CloseSocketOptions(code = 1000, reason = "结束传输"))
		}
		val endTime = Date.now()
		// Remaining playback plus 300 ms, for example start 1000, duration 2000 and now 2500 give
		// 500 + 300 = 800 ms. If playback has already run out, the delay is 300 ms.
		var offTime = Math.max(startTime + duration - endTime, 0) + 300
		console.log("延迟" + offTime.toString(10) + "ms结束")
		this.duration = 0
		this.startTime = 0
		// If a newer task has replaced this one before the timer fires, the "end" event is
		// suppressed.
		val finishedTask = socketTask
		setTimeout(fun() {
			if (this.socketTask !== finishedTask) {
				return
			}
			status = 0
			_emit("end", status)
		}, offTime)
	}
	open fun _bindSocketTask(socketTask: SocketTask): Unit {
		socketTask.onClose(fun(code) {
			// A close counts as finishing only while audio is playing, so a close at status 0, 1
			// or 3 does nothing.
			if (this.socketTask === socketTask && numberEquals(this.status, 2)) {
				// 执行播放结束事件
				_onFinished()
			}
		})
		socketTask.onError(fun(error) {
			if (this.socketTask !== socketTask) {
				return
			}
			// Clearing socketTask makes any later events from this task ignored.
			status = 0
			this.socketTask = null
			_emit("error", status)
		})
		// 接收流式数据
		socketTask.onMessage(fun(res) {
			if (this.socketTask !== socketTask) {
				return
			}
			// An object payload is an audio frame, and any other payload ends the stream.
			if (UTSAndroid.`typeof`(res.data) == "object") {
				if (numberEquals(status, 3)) {
					return
				}
				// 传递给播放器
				player.write(res.data as ArrayBuffer)
				if (!numberEquals(status, 2)) {
					status = 2
					_emit("start", status)
				}
				// startTime is set only on the first frame, while duration is still 0.
				if (numberEquals(duration, 0)) {
					startTime = Date.now()
				}
				duration += FRAME_DURATION
			} else {
				_onFinished()
			}
		})
		// Only the newest task is kept. A previous one is closed here and its events are ignored.
		val previousTask = this.socketTask
		// The new task becomes current before the old one is closed, so the old task's onClose
		// fails its check and does not run _onFinished.
		this.socketTask = socketTask
		if (previousTask != null) {
			previousTask.close(CloseSocketOptions(code = 1000, reason = "结束传输"))
		}
	}
	open fun setConfig(voice: String, lang: String): Unit {
		this.voice = voice
		this.lang = lang
	}
	open fun tts(text: String): Unit {
		// onOpen checks the current task because a later call may replace this one before it
		// opens.
		val connectRes = connectSocket(
			ConnectSocketOptions(COSY_DOMAIN + "/tts_ws", null, null, null, null, { _ -> })
		)
		connectRes.onOpen(fun(res) {
			if (this.socketTask !== connectRes) {
				return
			}
			status = 1
			connectRes.send(SendSocketMessageOptions(data = JSON.stringify(_uO(
				"voice" to voice,
				"lang" to lang,
				"text" to text,
				"frame_duration" to FRAME_DURATION
			))))
		})
		// Binding happens synchronously, so this task is already current when its onOpen fires.
		_bindSocketTask(connectRes)
	}
	/**
	 * Works the same as tts, but uses another endpoint and a payload of code and prompt.
	 */
	open fun test(tmpCode: String, promptText: String, text: String): Unit {
		val connectRes = connectSocket(
			ConnectSocketOptions(COSY_DOMAIN + "/tmp_tts_ws", null, null, null, null, { _ -> })
		)
		connectRes.onOpen(fun(res) {
			if (this.socketTask !== connectRes) {
				return
			}
			status = 1
			connectRes.send(SendSocketMessageOptions(data = JSON.stringify(_uO(
				"code" to tmpCode,
				"prompt" to promptText,
				"text" to text,
				"frame_duration" to FRAME_DURATION
			))))
		})
		_bindSocketTask(connectRes)
	}
	open fun stop(): Unit {
		// Because status is already 0, the close below does not run _onFinished, so no "end" is
		// emitted.
		status = 0
		duration = 0
		startTime = 0
		player.stop()
		if (socketTask != null) {
			socketTask!!.close(CloseSocketOptions(code = 1000, reason = "结束传输"))
		}
	}
}
