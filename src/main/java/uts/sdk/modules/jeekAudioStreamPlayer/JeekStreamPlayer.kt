/*
 * JeekStreamPlayer is a thin facade over one TrackHelper. config must run before write, because
 * play drops data until init has run. stop clears queued audio, and destroy frees the track. The
 * companion re-exports Android AudioFormat constants for callers.
 */
package uts.sdk.modules.jeekAudioStreamPlayer

import android.media.AudioFormat

import io.dcloud.uts.ArrayBuffer

open class JeekStreamPlayer {
	open var trackHelper:TrackHelper = TrackHelper()
	open fun config(sampleRate: Int, channelConfig: Int, audioFormat: Int) {
		trackHelper.init(sampleRate, channelConfig, audioFormat)
	}
	open fun onSpeak(callback:(isTalking:Boolean)->Unit) {
		trackHelper.setVoiceStatusCallBack(callback)
	}
	open fun write(buffer:ArrayBuffer) {
		trackHelper.play(buffer.toByteBuffer())
	}
	open fun stop() {
		trackHelper.stop()
	}
	open fun destroy() {
		trackHelper.release()
	}

	companion object{
		var CHANNEL_OUT_MONO=AudioFormat.CHANNEL_OUT_MONO
		var CHANNEL_OUT_STEREO=AudioFormat.CHANNEL_OUT_STEREO
		var ENCODING_PCM_16BIT=AudioFormat.ENCODING_PCM_16BIT
		var ENCODING_PCM_8BIT=AudioFormat.ENCODING_PCM_8BIT
	}
}
