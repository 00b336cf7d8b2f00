/*
 * Plays one audio track at a time through a single platform audio context and mirrors its state
 * into the reactive refs src, loading and playing. toggle and load pick the source: a path cached
 * in srcMap, a fresh download for http URLs, or the raw string, then set the context's src and
 * call play. Context events update the refs and then forward to one replaceable callback per
 * event. The constructor destroys the context on app-hide and rebuilds it on app-show, where init
 * resumes the track if it was playing.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.extapi.`$on` as uni__on
import io.dcloud.uniapp.extapi.createInnerAudioContext as uni_createInnerAudioContext
import io.dcloud.uniapp.extapi.downloadFile as uni_downloadFile
import io.dcloud.uniapp.vue.ref
import io.dcloud.uts.Map
import io.dcloud.uts.console
import io.dcloud.uts.includes
import io.dcloud.uts.numberEquals
import uts.sdk.modules.DCloudUniCreateInnerAudioContext.InnerAudioContext
import uts.sdk.modules.DCloudUniNetwork.DownloadFileFail
import uts.sdk.modules.DCloudUniNetwork.DownloadFileOptions
import uts.sdk.modules.DCloudUniNetwork.DownloadFileSuccess

/**
 * 音频播放工具类
 */
open class AppAudio {
	open var innerAudio: InnerAudioContext? = null
	/**
	 * Maps each remote URL to the temp file path of its downloaded copy, so a URL is downloaded
	 * once per instance.
	 */
	open var srcMap = Map<String, String>()
	open var src = ref("")
	open var loading = ref(false)
	open var playing = ref(false)
	/**
	 * Each callback slot holds one function; the onX methods below replace it, so only the last
	 * one registered receives events.
	 */
	open var playCallback: (res: Any) -> Unit = fun(res: Any) {}
	open var stopCallback: (res: Any) -> Unit = fun(res: Any) {}
	open var pauseCallback: (res: Any) -> Unit = fun(res: Any) {}
	open var canplayCallback: (res: Any) -> Unit = fun(res: Any) {}
	open var timeupdateCallback: (res: Any) -> Unit = fun(res: Any) {}
	open var endedCallback: (res: Any) -> Unit = fun(res: Any) {}
	open var errorCallback: (error: Any) -> Unit = fun(error: Any) {}
	open var waitingCallback: (res: Any) -> Unit = fun(res: Any) {}
	constructor() {
		uni__on("app-hide", this.destroy)
		uni__on("app-show", this.init)
		this.init()
	}
	open var init = fun() {
		// Handlers capture the wrapper so they read its refs and current innerAudio.
		var audio = this;
		this.innerAudio = uni_createInnerAudioContext();
		this.innerAudio!!.onCanplay(fun(res){
			audio.loading.value = false;
			audio.canplayCallback(res);
		});
		this.innerAudio!!.onEnded(fun(res){
			// src.value is cleared only when the cached path for it is what the context was
			// playing, so a newer load is not wiped by an older track's event.
			val src = audio.srcMap.`get`(audio.src.value);
			if (src == audio.innerAudio?.src) {
				audio.src.value = "";
			}
			audio.loading.value = false;
			audio.playing.value = false;
			audio.endedCallback(res);
		});
		this.innerAudio!!.onError(fun(error){
			val src = audio.srcMap.`get`(audio.src.value);
			if (src == audio.innerAudio?.src) {
				audio.src.value = "";
			}
			audio.loading.value = false;
			audio.playing.value = false;
			audio.errorCallback(error);
		});
		this.innerAudio!!.onPause(fun(res){
			console.log("onPause");
			audio.playing.value = false;
			audio.pauseCallback(res);
		});
		this.innerAudio!!.onPlay(fun(res){
			audio.loading.value = false;
			audio.playing.value = true;
			audio.playCallback(res);
		});
		this.innerAudio!!.onStop(fun(res){
			val src = audio.srcMap.`get`(audio.src.value);
			if (src == audio.innerAudio?.src) {
				audio.src.value = "";
			}
			audio.loading.value = false;
			audio.playing.value = false;
			audio.stopCallback(res);
		});
		// Time updates mean audio is advancing, so they also end a waiting state.
		this.innerAudio!!.onTimeUpdate(fun(res){
			audio.loading.value = false;
			audio.playing.value = true;
			audio.timeupdateCallback(res);
		});
		this.innerAudio!!.onWaiting(fun(res){
			console.log("onWaiting");
			audio.loading.value = true;
			audio.playing.value = false;
			audio.waitingCallback(res);
		});
		// destroy dropped the old context on app-hide; if a track was playing then, it is loaded
		// again into the new one.
		if (this.src.value != "" && this.playing.value) {
			this.load(this.src.value);
		}
	}
	open var destroy = fun() {
		// The null check makes repeated destroy calls no-ops.
		if (this.innerAudio != null) {
			this.innerAudio?.destroy();
			this.innerAudio = null;
		}
	}
	/**
	 * Example: the first load of an http URL sets loading and playing to true, calls
	 * waitingCallback with the URL and downloads it; a later load of the same URL finds srcMap's
	 * entry and plays the temp file at once.
	 */
	open fun load(url: String) {
		this.src.value = url;
		val src = this.srcMap.`get`(url);
		if (src == null) {
			if (url.includes("http")) {
				this.loading.value = true;
				// playing is set before the download, so toggle on the same URL meanwhile calls
				// pause instead of starting a second download.
				this.playing.value = true;
				this.waitingCallback(url);
				var audio = this;
				uni_downloadFile(DownloadFileOptions(url = url, success = fun(res: DownloadFileSuccess){
					// Only a 200 answer is kept, so an error page is never reused as the track.
					if (numberEquals(res.statusCode, 200)) {
						audio.srcMap.set(url, res.tempFilePath);
					}
					// If another URL was loaded while this one downloaded, the finished file is
					// not played; a 200 result is still cached.
					if (audio.src.value == url) {
						audio.innerAudio?.src = res.tempFilePath;
						audio.play();
					}
				}, fail = fun(res: DownloadFileFail){
					// Flags are reset only for the current URL, but errorCallback always fires.
					if (audio.src.value == url) {
						audio.loading.value = false;
						audio.playing.value = false;
					}
					audio.errorCallback(res);
				}));
				return;
			}
			// Strings without "http", such as local paths, go straight to the context and are
			// never cached.
			this.innerAudio?.src = url;
			this.play();
			return;
		}
		this.innerAudio?.src = src;
		this.play();
	}
	open fun onCanplay(callback: (res: Any) -> Unit) {
		this.canplayCallback = callback;
	}
	open fun onPlay(callback: (res: Any) -> Unit) {
		this.playCallback = callback;
	}
	open fun onPause(callback: (res: Any) -> Unit) {
		this.pauseCallback = callback;
	}
	open fun onStop(callback: (res: Any) -> Unit) {
		this.stopCallback = callback;
	}
	open fun onEnded(callback: (res: Any) -> Unit) {
		this.endedCallback = callback;
	}
	open fun onError(callback: (res: Any) -> Unit) {
		this.errorCallback = callback;
	}
	open fun onWaiting(callback: (res: Any) -> Unit) {
		this.waitingCallback = callback;
	}
	open fun onTimeUpdate(callback: (res: Any) -> Unit) {
		this.timeupdateCallback = callback;
	}
	open fun play() {
		console.log("play", this.innerAudio?.src);
		this.innerAudio?.play();
	}
	open fun pause() {
		this.innerAudio?.pause();
	}
	/**
	 * Flags are reset here at once rather than left to the onStop handler.
	 */
	open fun stop() {
		this.loading.value = false;
		this.playing.value = false;
		this.innerAudio?.stop();
	}
	/**
	 * Example: toggle(a) while a plays calls pause; toggle(a) while paused, or toggle(b), calls
	 * load.
	 */
	open fun toggle(url: String) {
		if (this.src.value == url && this.playing.value) {
			return this.pause();
		}
		this.load(url);
	}
}
