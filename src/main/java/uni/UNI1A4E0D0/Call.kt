/*
 * Runs a voice call over a WebSocket, with microphone frames going out and PCM audio coming back.
 * call() asks the recorder for microphone permission, then binds the session and opens the socket.
 * On open, a hello message announces the session, audio format, voice and scene, and recorded
 * frames are routed to the socket. Incoming text messages drive the call status, and incoming
 * binary frames are played while startTime and duration estimate when playback ends. Every status
 * change and error is broadcast through the inherited _emit, and hangup() ends the call from any
 * state.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.extapi.connectSocket
import io.dcloud.uts.ArrayBuffer
import io.dcloud.uts.Date
import io.dcloud.uts.JSON
import io.dcloud.uts.Math
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.plus
import io.dcloud.uts.setTimeout
import io.dcloud.uts.toString
import uts.sdk.modules.DCloudUniWebsocket.CloseSocketOptions
import uts.sdk.modules.DCloudUniWebsocket.ConnectSocketOptions
import uts.sdk.modules.DCloudUniWebsocket.GeneralCallbackResult
import uts.sdk.modules.DCloudUniWebsocket.OnSocketMessageCallbackResult
import uts.sdk.modules.DCloudUniWebsocket.SendSocketMessageOptions
import uts.sdk.modules.DCloudUniWebsocket.SocketTask
import uts.sdk.modules.jeekAudioStreamPlayer.JeekStreamPlayer
import uts.sdk.modules.jeekRecorder.JeekRecorder
import uts.sdk.modules.jeekRecorder.JeekRecorderStartOptions

open class Call : Callback {
    open var session: Session? = null
    open var auth: Auth = uni.UNI1A4E0D0.auth
    open var socketTask: SocketTask? = null
    open var recorder: JeekRecorder? = null

    /**
     * Time from Date.now() when the first audio frame of the current reply arrived; 0 means no
     * reply audio is being timed.
     */
    open var startTime: Number = 0;
    open var status: String = "closed";
    /**
     * Sum of FRAME_DURATION over the audio frames of the current reply, in the same unit as
     * Date.now(), so startTime + duration estimates when playback finishes.
     */
    open var duration: Number = 0;

    /**
     * This secondary constructor's body runs after all property initializers, including those
     * declared below it, so speakCallback is already set when handed to the player, and player's
     * null initializer does not overwrite the assignment.
     */
    constructor() : super() {
        recorder = `$recorder`
        val playerInstance = JeekStreamPlayer()
        // 24000 Hz mono 16-bit PCM, matching the sample_rate announced in the hello message.
        playerInstance.config(
            24000,
            JeekStreamPlayer.CHANNEL_OUT_MONO,
            JeekStreamPlayer.ENCODING_PCM_16BIT
        )
        playerInstance.onSpeak(speakCallback)
        player = playerInstance
    }

    open var player: JeekStreamPlayer? = null
    /**
     * Forwards the player's speaking state to the bound session, and does nothing while no session
     * is bound.
     */
    open var speakCallback: (result: Boolean) -> Unit = { result -> session?.updateSpeak(result) }

    /**
     * Status is stored before emitting, so listeners that read status see the new value.
     */
    open fun _changeStatus(status: String) {
        this.status = status
        this._emit("status-change", status)
    }
        
    open fun _onSocketOpen() {
        // Without a session, the socket stays open but no hello is sent and recorded frames are
        // never routed.
        if (session == null) {
            console.warn("没有绑定session")
            this._emit("error", "没有绑定session")
            return
        }

        // 音色
        var voiceCode = session!!.mate.audioRole?.code
        if (voiceCode == null) {
            console.warn("没有绑定音色")
            this._emit("error", "没有绑定音色")
            return
        }

        // 场景信息
        var eventDesc = "闲聊"
        var actionDescs = _uA("chat")
        val scene = session!!.scene
        if (scene != null) {
            if (scene.voice != "") {
                voiceCode = scene.voice
            }
            if (scene.description != "") {
                eventDesc = scene.description
            }
            if (scene.actions.length > 0) {
                actionDescs = scene.actions.map({ action ->
                    action.desc
                })
            }
        }

        // 回复hello
        val helloMsg = JSON.stringify(object : UTSJSONObject() {
            var type = "hello"
            var data = object : UTSJSONObject() {
                var session_id: Number = session!!.id
                var sample_rate: Number = 24000
                var frame_duration: Number = FRAME_DURATION
                var voice: String? = voiceCode
                var event: String = eventDesc
                var actions: UTSArray<String> = actionDescs
            }
        })
        console.log("helloMsg", helloMsg)
        socketTask?.send(SendSocketMessageOptions(
            data = helloMsg
        ))

        // 发送录音数据
        recorder!!.onFrameRecorded({ pcmBuffer ->
            socketTask?.send(SendSocketMessageOptions(
                data = pcmBuffer
            ))
        })
    }

    open fun _onSocketMessage(res: OnSocketMessageCallbackResult) {
        // Text frames carry JSON control messages; any other payload is treated as an ArrayBuffer
        // of audio.
        if (UTSAndroid.`typeof`(res.data) == "string") {
            val msg = (JSON.parse((res.data as String)) as UTSJSONObject)
            console.log("onMessage", msg)
            // A missing type becomes "", which matches no branch, so the message is ignored.
            var type = msg.getString("type") ?: ""
            when (type) {
                "asr" -> {
                    // Recording stops once the server sends "asr" and restarts only through
                    // _listen.
                    recorder!!.stop()
                }
                "llm" -> {
                    val llmData = msg.getJSON("data")
                    console.log("llmData", llmData ?: UTSJSONObject())
                }
                "status" -> {
                    val status = msg.getString("data") ?: ""

                    console.log("通话状态变更", status)
                    if (status == "waiting") {
                        // 按已播放音频的时长延迟开始收听
                        val now = Date.now()
                        // Waits until the estimated end of playback plus 300 ms. For example, with
                        // startTime 10000, duration 3000 and now 11000, delay = max(2000, 0) + 300
                        // = 2300 ms; if playback has already ended, delay is 300.
                        val delay = Math.max((startTime + duration - now), 0) + 300;
                        console.log("延迟" + delay.toString(10) + "ms开始收听")
                        // Clears the timing so the next audio frame starts a new reply at the
                        // startTime check below.
                        duration = 0;
                        startTime = 0;
                        setTimeout({
                            // _listen rechecks that status is still "waiting", so a hangup or
                            // status change before the timer fires cancels listening.
                            _listen();
                        }, delay)
                    }
                    // This runs before the timer fires, which sets status to "waiting" as _listen
                    // requires.
                    _changeStatus(status);
                
                }
            }
        } else {
            val buffer = (res.data as ArrayBuffer)
            if (numberEquals(duration, 0)) {
                startTime = Date.now()
            }
            // Every frame counts as FRAME_DURATION whatever the buffer's actual length.
            duration += FRAME_DURATION
            player!!.write(buffer)
        }
    }

    /**
     * Closing and errors end the call the same way; the player is not stopped here.
     */
    open fun _onSocketClose() {
        recorder?.stop();
        _changeStatus("closed");
        socketTask = null;
    }

    open fun _onSocketError(error: GeneralCallbackResult) {
        console.error("socketTask Error", error);
        recorder?.stop();
        _changeStatus("closed");
        socketTask = null;
    }

    open fun _initSocket() {
        console.log("_initSocket");
        _changeStatus("connecting");
        val task = connectSocket(
            ConnectSocketOptions(
                url = "ws://203.0.113.10:6006/",
            ),
        );
        task.onOpen({ _onSocketOpen() })
        task.onMessage({ res -> _onSocketMessage(res) })
        task.onClose({ _onSocketClose() })
        task.onError({ res -> _onSocketError(res) })
        // Stored after the handlers are attached, so _onSocketOpen can send through socketTask.
        socketTask = task;
    }

    open fun _listen() {
        // Listening starts only from "waiting"; any other status returns without sending or
        // recording.
        if (status != "waiting") {
            return;
        }
        // 通知服务端开始收听
        _changeStatus("listening");
        socketTask?.send(SendSocketMessageOptions(
            data = JSON.stringify(object : UTSJSONObject() {
                var type = "listen"
            })
        ))
        console.log("开始录音")
        recorder!!.start(JeekRecorderStartOptions(16000, 1920));
    }

    // 绑定会话
    open fun call(session: Session) {
        // The session is bound and the socket opened only after permission is granted; a denial
        // emits an error and leaves status unchanged.
        recorder!!.requestPermission({ hasPermission ->
            console.log("hasPermission", hasPermission);
            if (hasPermission) {
                this.session = session;
                _initSocket();
            } else {
                this._emit("error", "请开启麦克风权限");
            }
        })
    }

    // 挂断电话
    open fun hangup() {
        console.log("hangup")
        if (recorder != null) {
            recorder?.stop();
        }
        player?.stop();
        // With an open socket, status passes through "stopping", and "closed" follows from
        // _onSocketClose. Without a socket, it becomes "closed" at once.
        if (socketTask != null) {
            _changeStatus("stopping");
            socketTask?.send(SendSocketMessageOptions(
                data = JSON.stringify(object : UTSJSONObject() {
                    var type = "goodbye"
                })
            ))
            // Code 1000 is the WebSocket normal-closure code.
            socketTask?.close(CloseSocketOptions(
                code = 1000,
                reason = "结束通话",
            ))
        } else {
            _changeStatus("closed");
        }
    }
}
