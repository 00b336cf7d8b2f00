// Stand-in for the uni-app x module DCloudUniWebsocket (connectSocket, SocketTask), handing on to
// OkHttp's WebSocket; events run on the main looper. Text frames arrive as String, binary as ArrayBuffer.
package uts.sdk.modules.DCloudUniWebsocket

import io.dcloud.uniapp.runtime.runOnUniMain
import io.dcloud.uts.ArrayBuffer
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import okhttp3.Response
import okhttp3.WebSocket
import okhttp3.WebSocketListener
import okio.ByteString
import okio.ByteString.Companion.toByteString
import uts.sdk.modules.DCloudUniNetwork.Http

open class GeneralCallbackResult(open var errMsg: String) {
    override fun toString(): String = errMsg
}
open class OnSocketOpenCallbackResult(open var header: Any)
open class OnSocketMessageCallbackResult(open var data: Any)
open class OnSocketCloseCallbackResult(open var code: Number, open var reason: String) {
    override fun toString(): String = "close($code, $reason)"
}

open class ConnectSocketOptions(
    open var url: String,
    open var header: UTSJSONObject? = null,
    open var protocols: UTSArray<String>? = null,
    open var success: ((GeneralCallbackResult) -> Unit)? = null,
    open var fail: ((GeneralCallbackResult) -> Unit)? = null,
    open var complete: ((Any) -> Unit)? = null,
)

open class SendSocketMessageOptions(
    open var data: Any,
    open var success: ((GeneralCallbackResult) -> Unit)? = null,
    open var fail: ((GeneralCallbackResult) -> Unit)? = null,
    open var complete: ((Any) -> Unit)? = null,
)

open class CloseSocketOptions(
    open var code: Number? = 1000,
    open var reason: String? = "",
    open var success: ((GeneralCallbackResult) -> Unit)? = null,
    open var fail: ((GeneralCallbackResult) -> Unit)? = null,
    open var complete: ((Any) -> Unit)? = null,
)

open class SocketTask(open val url: String) {
    internal var ws: WebSocket? = null
    /** 0 connecting, 1 open, 2 closing, 3 closed */
    open var readyState: Number = 0
    private val openCbs = mutableListOf<(OnSocketOpenCallbackResult) -> Unit>()
    private val messageCbs = mutableListOf<(OnSocketMessageCallbackResult) -> Unit>()
    private val closeCbs = mutableListOf<(Any) -> Unit>()
    private val errorCbs = mutableListOf<(GeneralCallbackResult) -> Unit>()

    open fun onOpen(callback: (OnSocketOpenCallbackResult) -> Unit) { openCbs.add(callback) }
    open fun onMessage(callback: (OnSocketMessageCallbackResult) -> Unit) { messageCbs.add(callback) }
    open fun onClose(callback: (Any) -> Unit) { closeCbs.add(callback) }
    open fun onError(callback: (GeneralCallbackResult) -> Unit) { errorCbs.add(callback) }

    open fun send(options: SendSocketMessageOptions) {
        val w = ws
        val ok = if (w == null || readyState.toInt() != 1) false else when (val d = options.data) {
            is String -> w.send(d)
            is ArrayBuffer -> w.send(bytesOf(d).toByteString())
            is ByteArray -> w.send(d.toByteString())
            is java.nio.ByteBuffer -> w.send(d.duplicate().let { b -> ByteArray(b.remaining()).also { b.get(it) } }.toByteString())
            else -> w.send(d.toString())
        }
        val r = GeneralCallbackResult(if (ok) "sendSocketMessage:ok" else "sendSocketMessage:fail socket is not open")
        runOnUniMain {
            if (ok) options.success?.invoke(r) else options.fail?.invoke(r)
            options.complete?.invoke(r)
        }
    }

    open fun close(options: CloseSocketOptions) {
        readyState = 2
        val ok = ws?.close(options.code?.toInt() ?: 1000, options.reason ?: "") ?: false
        val r = GeneralCallbackResult(if (ok) "closeSocket:ok" else "closeSocket:fail")
        runOnUniMain {
            if (ok) options.success?.invoke(r) else options.fail?.invoke(r)
            options.complete?.invoke(r)
        }
    }

    internal fun fireOpen(res: OnSocketOpenCallbackResult) { readyState = 1; openCbs.toList().forEach { it(res) } }
    internal fun fireMessage(data: Any) { val r = OnSocketMessageCallbackResult(data); messageCbs.toList().forEach { it(r) } }
    internal fun fireClose(code: Int, reason: String) {
        if (readyState.toInt() == 3) return
        readyState = 3
        val r = OnSocketCloseCallbackResult(code, reason)
        closeCbs.toList().forEach { it(r) }
    }
    internal fun fireError(msg: String) {
        val r = GeneralCallbackResult(msg)
        errorCbs.toList().forEach { it(r) }
    }

    private fun bytesOf(b: ArrayBuffer): ByteArray {
        val bb = b.toByteBuffer().duplicate()
        return ByteArray(bb.remaining()).also { bb.get(it) }
    }
}

fun connectSocket(options: ConnectSocketOptions): SocketTask {
    val task = SocketTask(options.url)
    val header = Http.headersOf(options.header)
    options.protocols?.takeIf { it.isNotEmpty() }?.let { header["Sec-WebSocket-Protocol"] = it.joinToString(",") }
    val req = try { Http.builder(options.url, header).build() } catch (e: Exception) {
        val r = GeneralCallbackResult("connectSocket:fail invalid url ${options.url}")
        runOnUniMain { options.fail?.invoke(r); options.complete?.invoke(r); task.fireError(r.errMsg) }
        return task
    }
    task.ws = Http.client.newWebSocket(req, object : WebSocketListener() {
        override fun onOpen(webSocket: WebSocket, response: Response) {
            val h = Http.headerObject(response.headers)
            runOnUniMain { task.fireOpen(OnSocketOpenCallbackResult(h)) }
        }
        override fun onMessage(webSocket: WebSocket, text: String) {
            runOnUniMain { task.fireMessage(text) }
        }
        override fun onMessage(webSocket: WebSocket, bytes: ByteString) {
            val ab = ArrayBuffer.fromByteBuffer(java.nio.ByteBuffer.wrap(bytes.toByteArray()))
            runOnUniMain { task.fireMessage(ab) }
        }
        override fun onClosing(webSocket: WebSocket, code: Int, reason: String) {
            webSocket.close(code, reason)
        }
        override fun onClosed(webSocket: WebSocket, code: Int, reason: String) {
            runOnUniMain { task.fireClose(code, reason) }
        }
        override fun onFailure(webSocket: WebSocket, t: Throwable, response: Response?) {
            val msg = "connectSocket:fail ${t.message ?: t.javaClass.simpleName}"
            // a failed socket reports onError only (the app reconnects from both onError and onClose)
            runOnUniMain { task.readyState = 3; task.fireError(msg) }
        }
    })
    val ok = GeneralCallbackResult("connectSocket:ok")
    runOnUniMain { options.success?.invoke(ok); options.complete?.invoke(ok) }
    return task
}
