/*
 * Runs one streaming speech-recognition session over a websocket. Once the socket opens, the
 * recorder starts and each recorded frame is sent to the server. The text of every incoming JSON
 * message is emitted as a "result" event. The state moves through closed, preparing, working,
 * stopping and back to closed, and each step is emitted as "state-change".
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.extapi.connectSocket
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.console
import uts.sdk.modules.DCloudUniWebsocket.CloseSocketOptions
import uts.sdk.modules.DCloudUniWebsocket.ConnectSocketOptions
import uts.sdk.modules.DCloudUniWebsocket.GeneralCallbackResult
import uts.sdk.modules.DCloudUniWebsocket.OnSocketMessageCallbackResult
import uts.sdk.modules.DCloudUniWebsocket.OnSocketOpenCallbackResult
import uts.sdk.modules.DCloudUniWebsocket.SendSocketMessageOptions
import uts.sdk.modules.DCloudUniWebsocket.SocketTask
import uts.sdk.modules.jeekRecorder.JeekRecorder
import uts.sdk.modules.jeekRecorder.JeekRecorderStartOptions

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
open class JeekAsr : Callback {
    /**
     * Taken from the package-level recorder at construction. The onOpen handler and stop use it
     * with !!, so both throw if it is null.
     */
    var recorder: JeekRecorder? = null
    var socketTask: SocketTask? = null
    var state: String = "closed"
    var hotwords: String = ""
    constructor() : super() {
        this.recorder = uni.UNI1A4E0D0.recorder
    }
    fun _changeState(state: String) {
        this.state = state
        _emit("state-change", state)
    }
    fun _initSocket() {
        val socketTask = connectSocket(ConnectSocketOptions(url = "wss://speech.example/ai-server/voice/asr_ws", complete = fun(_){}))
        socketTask.onOpen(fun(result: OnSocketOpenCallbackResult){
            if (this.socketTask != null) {
                this.socketTask?.send(SendSocketMessageOptions(data = JSON.stringify(object : UTSJSONObject() {
                    var is_speaking = true
                })))
            }
            val recorder = this.recorder!!
            recorder.onFrameRecorded(fun(buffer){
                console.log("onFrameRecorded", buffer)
                if (this.socketTask != null) {
                    this.socketTask?.send(SendSocketMessageOptions(data = buffer))
                }
            })
            val options = JeekRecorderStartOptions(16000, 1920)
            recorder.start(options)
            this._changeState("working")
        })
        socketTask.onMessage(fun(result: OnSocketMessageCallbackResult){
            // The payload is cast to String and the parsed value to UTSJSONObject, so a message of
            // any other shape makes a cast throw.
            val data = JSON.parse(result.data as String) as UTSJSONObject
            // A message without a text field emits an empty string instead of being skipped.
            this._emit("result", data.getString("text") ?: "")
        })
        socketTask.onClose(fun(o: Any){
            // The recorder is started only in onOpen, so it is stopped here only if the session
            // reached working.
            if (this.state == "working") {
                this.recorder?.stop()
            }
            this._changeState("closed")
            // Clearing the field makes the send and close steps in stop skip a socket that has
            // already closed.
            this.socketTask = null
        })
        socketTask.onError(fun(result: GeneralCallbackResult){
            if (this.state == "working") {
                this.recorder?.stop()
            }
            this._changeState("closed")
            this.socketTask = null
        })
        this.socketTask = socketTask
    }
    open fun start(hotwords: String = "") {
        this.hotwords = hotwords
        this._changeState("preparing")
        this._initSocket()
    }
    open fun stop() {
        val recorder = this.recorder!!
        recorder.stop()
        // The state stays stopping until the socket closes, at which point onClose sets it to
        // closed.
        this._changeState("stopping")
        if (this.socketTask != null) {
            this.socketTask?.send(SendSocketMessageOptions(data = JSON.stringify(object : UTSJSONObject() {
                var is_speaking = false
            })))
        }
        if (this.socketTask != null) {
            // Close code 1000 is the WebSocket normal-closure code.
            this.socketTask?.close(CloseSocketOptions(code = 1000, reason = "结束识别"))
        }
    }
}
