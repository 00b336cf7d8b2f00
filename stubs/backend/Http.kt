// Stand-in for the app's servers (API, realtime, Cosy, call, voice, upload hosts): a tiny HTTP/1.1 server
// with an RFC 6455 WebSocket upgrade, so every origin is served on one local port.
package backend

import java.io.BufferedInputStream
import java.io.ByteArrayOutputStream
import java.io.InputStream
import java.io.OutputStream
import java.net.ServerSocket
import java.net.Socket
import java.net.URLDecoder
import java.security.MessageDigest
import java.util.Base64
import java.util.concurrent.Executors

class Req(
    val method: String,
    val path: String,
    val query: Map<String, String>,
    val headers: Map<String, String>,
    val body: ByteArray,
) {
    var user: Long = 0
    fun header(name: String): String? = headers[name.lowercase()]
    val originHost: String get() = header("x-origin-host") ?: header("host") ?: ""
    val text: String get() = String(body, Charsets.UTF_8)
}

class Res(val status: Int, val body: ByteArray, val type: String = "application/json; charset=utf-8")

class Part(val name: String?, val filename: String?, val type: String?, val data: ByteArray)

class Ws(private val out: OutputStream, val req: Req) {
    var onText: (String) -> Unit = {}
    var onBinary: (ByteArray) -> Unit = {}
    var onClose: () -> Unit = {}
    @Volatile var open = true

    fun sendText(s: String) = frame(0x1, s.toByteArray(Charsets.UTF_8))
    fun sendBinary(b: ByteArray) = frame(0x2, b)
    fun close(code: Int = 1000, reason: String = "") {
        if (!open) return
        val r = reason.toByteArray(Charsets.UTF_8)
        frame(0x8, byteArrayOf((code shr 8).toByte(), code.toByte()) + r)
        open = false
    }

    @Synchronized
    fun frame(op: Int, payload: ByteArray) {
        if (!open) return
        try {
            val h = ByteArrayOutputStream()
            h.write(0x80 or op)
            val n = payload.size
            when {
                n < 126 -> h.write(n)
                n < 65536 -> { h.write(126); h.write(n shr 8); h.write(n and 0xff) }
                else -> { h.write(127); for (i in 7 downTo 0) h.write(((n.toLong() shr (8 * i)) and 0xff).toInt()) }
            }
            out.write(h.toByteArray()); out.write(payload); out.flush()
        } catch (e: Exception) {
            open = false
        }
    }

    // Reads client frames (masked) until close; joins fragments.
    fun loop(inp: InputStream) {
        val msg = ByteArrayOutputStream()
        var msgOp = 0
        try {
            while (open) {
                val b0 = inp.read(); if (b0 < 0) break
                val b1 = inp.read(); if (b1 < 0) break
                val op = b0 and 0x0f
                var len = (b1 and 0x7f).toLong()
                if (len == 126L) len = ((inp.read() shl 8) or inp.read()).toLong()
                else if (len == 127L) { len = 0; repeat(8) { len = (len shl 8) or inp.read().toLong() } }
                // Unmasked client frames are read as they arrive, unlike RFC 6455, under which a
                // server must close the connection when a client frame has no mask.
                val mask = if (b1 and 0x80 != 0) readN(inp, 4) else null
                val data = readN(inp, len.toInt())
                if (mask != null) for (i in data.indices) data[i] = (data[i].toInt() xor mask[i % 4].toInt()).toByte()
                when (op) {
                    0x8 -> { val code = if (data.size >= 2) ((data[0].toInt() and 0xff) shl 8) or (data[1].toInt() and 0xff) else 1000; close(code); break }
                    0x9 -> frame(0xA, data)
                    0xA -> {}
                    else -> {
                        if (op != 0) { msgOp = op; msg.reset() }
                        msg.write(data)
                        if (b0 and 0x80 != 0) {
                            val all = msg.toByteArray(); msg.reset()
                            if (msgOp == 1) onText(String(all, Charsets.UTF_8)) else onBinary(all)
                        }
                    }
                }
            }
        } catch (_: Exception) {
        } finally {
            open = false
            onClose()
        }
    }
}

fun readN(inp: InputStream, n: Int): ByteArray {
    val b = ByteArray(n); var off = 0
    while (off < n) { val r = inp.read(b, off, n - off); if (r < 0) throw java.io.EOFException(); off += r }
    return b
}

fun parseQuery(q: String?): Map<String, String> {
    if (q.isNullOrEmpty()) return emptyMap()
    return q.split("&").filter { it.isNotEmpty() }.associate {
        val i = it.indexOf('=')
        if (i < 0) URLDecoder.decode(it, "UTF-8") to "" else URLDecoder.decode(it.substring(0, i), "UTF-8") to URLDecoder.decode(it.substring(i + 1), "UTF-8")
    }
}

fun parseMultipart(req: Req): List<Part> {
    val ct = req.header("content-type") ?: return emptyList()
    val boundary = Regex("boundary=\"?([^\";]+)\"?").find(ct)?.groupValues?.get(1) ?: return emptyList()
    val body = req.body
    val delim = ("--$boundary").toByteArray()
    val parts = ArrayList<Part>()
    var pos = indexOf(body, delim, 0)
    while (pos >= 0) {
        var start = pos + delim.size
        if (start + 1 < body.size && body[start] == '-'.code.toByte() && body[start + 1] == '-'.code.toByte()) break
        start += 2 // CRLF
        val next = indexOf(body, delim, start)
        if (next < 0) break
        val headEnd = indexOf(body, "\r\n\r\n".toByteArray(), start)
        if (headEnd < 0 || headEnd > next) break
        val head = String(body, start, headEnd - start, Charsets.UTF_8)
        val data = body.copyOfRange(headEnd + 4, maxOf(headEnd + 4, next - 2))
        val disp = head.lines().firstOrNull { it.lowercase().startsWith("content-disposition") } ?: ""
        val name = Regex("name=\"([^\"]*)\"").find(disp)?.groupValues?.get(1)
        val filename = Regex("filename=\"([^\"]*)\"").find(disp)?.groupValues?.get(1)
        val type = head.lines().firstOrNull { it.lowercase().startsWith("content-type") }?.substringAfter(":")?.trim()
        parts.add(Part(name, filename, type, data))
        pos = next
    }
    return parts
}

private fun indexOf(h: ByteArray, n: ByteArray, from: Int): Int {
    outer@ for (i in from..h.size - n.size) {
        for (j in n.indices) if (h[i + j] != n[j]) continue@outer
        return i
    }
    return -1
}

/** One port: plain HTTP requests go to [http], upgrade requests to [ws]. */
class HttpWsServer(
    port: Int,
    private val http: (Req) -> Res,
    private val ws: (Req) -> ((Ws) -> Unit)?,
) {
    private val server = ServerSocket(port, 50, java.net.InetAddress.getByName("127.0.0.1"))
    private val pool = Executors.newCachedThreadPool { r -> Thread(r, "backend-conn").apply { isDaemon = true } }
    private val sockets = java.util.Collections.synchronizedSet(HashSet<Socket>())
    val port: Int get() = server.localPort

    fun start() {
        pool.execute {
            while (!server.isClosed) {
                val s = try { server.accept() } catch (e: Exception) { break }
                sockets.add(s)
                pool.execute { try { serve(s) } catch (_: Exception) {} finally { sockets.remove(s); runCatching { s.close() } } }
            }
        }
    }

    fun stop() {
        runCatching { server.close() }
        synchronized(sockets) { sockets.forEach { runCatching { it.close() } } }
        pool.shutdownNow()
    }

    private fun readLine(inp: InputStream): String? {
        val b = ByteArrayOutputStream()
        while (true) {
            val c = inp.read()
            if (c < 0) return if (b.size() == 0) null else b.toString(Charsets.UTF_8)
            if (c == '\n'.code) return b.toString(Charsets.UTF_8).trimEnd('\r')
            b.write(c)
        }
    }

    private fun serve(s: Socket) {
        val inp = BufferedInputStream(s.getInputStream())
        val out = s.getOutputStream()
        while (true) {
            val line = readLine(inp) ?: return
            if (line.isEmpty()) continue
            val (method, target) = line.split(" ").let { it[0] to it.getOrElse(1) { "/" } }
            val headers = HashMap<String, String>()
            while (true) {
                val h = readLine(inp) ?: return
                if (h.isEmpty()) break
                val i = h.indexOf(':')
                if (i > 0) headers[h.substring(0, i).trim().lowercase()] = h.substring(i + 1).trim()
            }
            val body = when {
                headers["transfer-encoding"]?.contains("chunked", true) == true -> {
                    val b = ByteArrayOutputStream()
                    while (true) {
                        val n = (readLine(inp) ?: "0").substringBefore(';').trim().toInt(16)
                        if (n == 0) { while ((readLine(inp) ?: "").isNotEmpty()) {}; break }
                        b.write(readN(inp, n)); readLine(inp)
                    }
                    b.toByteArray()
                }
                headers["content-length"] != null -> readN(inp, headers["content-length"]!!.toInt())
                else -> ByteArray(0)
            }
            val path = target.substringBefore('?')
            val req = Req(method.uppercase(), URLDecoder.decode(path.replace("+", "%2B"), "UTF-8"), parseQuery(target.substringAfter('?', "")), headers, body)
            if (headers["upgrade"]?.equals("websocket", true) == true) {
                val handler = ws(req)
                if (handler == null) {
                    write(out, Res(if (req.user < 0) 401 else 404, "{\"messages\":\"websocket refused\"}".toByteArray()), true)
                    return
                }
                val key = headers["sec-websocket-key"] ?: ""
                val accept = Base64.getEncoder().encodeToString(
                    MessageDigest.getInstance("SHA-1").digest((key + "258EAFA5-E914-47DA-95CA-C5AB0DC85B11").toByteArray()))
                out.write(("HTTP/1.1 101 Switching Protocols\r\nUpgrade: websocket\r\nConnection: Upgrade\r\n" +
                        "Sec-WebSocket-Accept: $accept\r\n\r\n").toByteArray())
                out.flush()
                val w = Ws(out, req)
                handler(w)
                w.loop(inp)
                return
            }
            val res = try { http(req) } catch (e: Exception) {
                e.printStackTrace()
                Res(500, "{\"messages\":\"${e.javaClass.simpleName}\"}".toByteArray())
            }
            val close = headers["connection"]?.equals("close", true) == true
            write(out, res, close)
            if (close) return
        }
    }

    private fun write(out: OutputStream, res: Res, close: Boolean) {
        // Only 200, 400, 401, 403 and 404 get their standard reason phrase. Any other status, such
        // as the 500 sent when a handler throws, goes out with the phrase Status, which HTTP/1.1
        // clients are free to ignore.
        val reason = when (res.status) { 200 -> "OK"; 400 -> "Bad Request"; 401 -> "Unauthorized"; 403 -> "Forbidden"; 404 -> "Not Found"; else -> "Status" }
        out.write(("HTTP/1.1 ${res.status} $reason\r\nContent-Type: ${res.type}\r\nContent-Length: ${res.body.size}\r\n" +
                "Connection: ${if (close) "close" else "keep-alive"}\r\n\r\n").toByteArray())
        out.write(res.body)
        out.flush()
    }
}
