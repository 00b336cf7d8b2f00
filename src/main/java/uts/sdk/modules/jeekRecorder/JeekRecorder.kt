/*
 * Exposes audio recording to script code: it requests permission, starts and stops recording, and
 * registers start, stop, frame and error callbacks. Each method forwards straight to the shared
 * module-level recorderManager, so settings and callbacks are shared by all JeekRecorder
 * instances. start assigns sampleRate and frameSize on the manager before it calls the manager's
 * start, so each recording uses the values given in that call.
 */
package uts.sdk.modules.jeekRecorder

import io.dcloud.uts.ArrayBuffer

open class JeekRecorder {
    public open fun requestPermission(callback: (Boolean) -> Unit) {
        recorderManager.requestPermission(callback);
    }

    /**
     * Defaults are 16000 and 1920. Values of any Number type are converted to Int.
     */
    public open fun start(opts: JeekRecorderStartOptions) {
        // 设置采样率，按需选择
        recorderManager.sampleRate = (opts.sampleRate ?: 16000).toInt();
        // 设置音频帧大小
        recorderManager.frameSize = (opts.frameSize ?: 1920).toInt();
        // 开始录音
        recorderManager.start();
    }

    public open fun stop() {
        recorderManager.stop();
    }

    public open fun onStart(callback: (res: String) -> Unit) {
        recorderManager.onStart(callback)
    }

    public open fun onStop(callback: (res: String) -> Unit) {
        recorderManager.onStop(callback)
    }

    public open fun onFrameRecorded(callback: (res: ArrayBuffer) -> Unit) {
        recorderManager.onFrameRecorded(callback)
    }

    public open fun onError(callback: (res: String) -> Unit) {
        recorderManager.onError(callback)
    }
}
