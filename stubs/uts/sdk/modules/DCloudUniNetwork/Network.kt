// Stand-in for the uni-app x module DCloudUniNetwork (request, uploadFile, downloadFile,
// NetworkManager, RequestNetworkListener), handing on to OkHttp; callbacks run on the main looper.
package uts.sdk.modules.DCloudUniNetwork

import io.dcloud.uniapp.extapi.mapUrl
import io.dcloud.uniapp.runtime.runOnUniMain
import io.dcloud.uts.ArrayBuffer
import io.dcloud.uts.JSON
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import okhttp3.Call
import okhttp3.Callback
import okhttp3.Headers
import okhttp3.MediaType.Companion.toMediaTypeOrNull
import okhttp3.MultipartBody
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody
import okhttp3.RequestBody.Companion.asRequestBody
import okhttp3.RequestBody.Companion.toRequestBody
import okhttp3.Response
import java.io.File
import java.io.IOException
import java.net.URLEncoder
import java.util.concurrent.TimeUnit

open class RequestOptions<T>(
    open var url: String,
    open var data: Any? = null,
    open var header: UTSJSONObject? = null,
    open var method: String? = "GET",
    open var timeout: Number? = null,
    open var dataType: String? = null,
    open var responseType: String? = null,
    open var withCredentials: Boolean? = null,
    open var firstIpv4: Boolean? = null,
    open var sslVerify: Boolean? = null,
    open var success: ((RequestSuccess<T>) -> Unit)? = null,
    open var fail: ((RequestFail) -> Unit)? = null,
    open var complete: ((Any) -> Unit)? = null,
)

open class RequestSuccess<T>(
    open var data: T?,
    open var statusCode: Number,
    open var header: Any,
    open var cookies: UTSArray<String>,
)

open class RequestFail(open var errCode: Number, open var errMsg: String) {
    override fun toString(): String = "RequestFail($errCode, $errMsg)"
}

open class RequestTask(internal val call: Call?) {
    open fun abort() { call?.cancel() }
}

open class UploadFileSuccess(open var data: String, open var statusCode: Number)
open class UploadFileFail(open var errCode: Number, open var errMsg: String) {
    override fun toString(): String = "UploadFileFail($errCode, $errMsg)"
}
open class UploadFileOptions(
    open var url: String,
    open var filePath: String? = null,
    open var name: String? = "file",
    open var header: UTSJSONObject? = null,
    open var formData: UTSJSONObject? = null,
    open var timeout: Number? = null,
    open var success: ((UploadFileSuccess) -> Unit)? = null,
    open var fail: ((UploadFileFail) -> Unit)? = null,
    open var complete: ((Any) -> Unit)? = null,
)
/**
 * This task only supports abort, whereas the UploadTask from uni.uploadFile also offers
 * onProgressUpdate and offProgressUpdate, so upload progress is never reported here.
 */
open class UploadTask(internal val call: Call?) {
    open fun abort() { call?.cancel() }
}

open class DownloadFileSuccess(open var tempFilePath: String, open var statusCode: Number)
open class DownloadFileFail(open var errCode: Number, open var errMsg: String) {
    override fun toString(): String = "DownloadFileFail($errCode, $errMsg)"
}
open class DownloadFileOptions(
    open var url: String,
    open var header: UTSJSONObject? = null,
    open var filePath: String? = null,
    open var timeout: Number? = null,
    open var success: ((DownloadFileSuccess) -> Unit)? = null,
    open var fail: ((DownloadFileFail) -> Unit)? = null,
    open var complete: ((Any) -> Unit)? = null,
)
open class OnProgressDownloadResult(
    open var progress: Number,
    open var totalBytesWritten: Number,
    open var totalBytesExpectedToWrite: Number,
)
open class DownloadTask {
    internal var call: Call? = null
    internal val progressListeners = mutableListOf<(OnProgressDownloadResult) -> Unit>()
    open fun onProgressUpdate(callback: (OnProgressDownloadResult) -> Unit) { progressListeners.add(callback) }
    open fun offProgressUpdate(callback: (OnProgressDownloadResult) -> Unit) { progressListeners.remove(callback) }
    open fun abort() { call?.cancel() }
}

/** Typed hand-off used by NetworkManager.request; the app always asks for TypeToken<Any>. */
open class RequestNetworkListener<T>(
    open val options: RequestOptions<T>,
    open val type: java.lang.reflect.Type,
    open val rawTypeName: String,
)

open class NetworkManager {
    open fun <T> request(options: RequestOptions<T>, listener: RequestNetworkListener<T>): RequestTask? =
        Http.request(options)

    companion object {
        private val shared = NetworkManager()
        @get:JvmName("instanceValue")
        val instance: NetworkManager get() = shared
        fun getInstance(): NetworkManager = shared
    }
}

fun <T> request(options: RequestOptions<T>): RequestTask? = Http.request(options)

fun uploadFile(options: UploadFileOptions): UploadTask? = Http.upload(options)

fun downloadFile(options: DownloadFileOptions): DownloadTask = Http.download(options)

/** The OkHttp side of the network stand-in. */
object Http {
    val client: OkHttpClient by lazy {
        OkHttpClient.Builder().connectTimeout(30, TimeUnit.SECONDS).readTimeout(60, TimeUnit.SECONDS).build()
    }

    // With a null or non-positive timeout, the call has no overall limit, only the client's 30 s
    // to connect and 60 s between reads, whereas uni.request applies a 60000 ms timeout by
    // default.
    private fun clientFor(timeout: Number?): OkHttpClient =
        if (timeout == null || timeout.toLong() <= 0) client
        else client.newBuilder().callTimeout(timeout.toLong(), TimeUnit.MILLISECONDS).build()

    /** Header map of a UTSJSONObject (values as strings). */
    fun headersOf(h: UTSJSONObject?): MutableMap<String, String> {
        val out = LinkedHashMap<String, String>()
        if (h != null) for (k in UTSJSONObject.keys(h)) {
            val v = h[k] ?: continue
            out[k] = if (v is Number) numStr(v) else v.toString()
        }
        return out
    }

    fun numStr(n: Number): String {
        val d = n.toDouble()
        return if (d == Math.floor(d) && !d.isInfinite() && Math.abs(d) < 1e15) d.toLong().toString() else d.toString()
    }

    /** Builds the OkHttp request: mapped URL, caller headers, X-Origin-Host. */
    fun builder(url: String, header: Map<String, String>): Request.Builder {
        // Unlike uni.request, which sends to the URL it is given, this stub sends to the URL that
        // mapUrl returns and adds an X-Origin-Host header whenever mapUrl gives an origin host.
        val (mapped, originHost) = mapUrl(url)
        val b = Request.Builder().url(mapped)
        for ((k, v) in header) b.header(k, v)
        if (originHost != null) b.header("X-Origin-Host", originHost)
        return b
    }

    private fun queryOf(data: Any?): String = when (data) {
        null -> ""
        is String -> data
        is UTSJSONObject -> UTSJSONObject.keys(data).mapNotNull { k ->
            val v = data[k] ?: return@mapNotNull null
            URLEncoder.encode(k, "UTF-8") + "=" + URLEncoder.encode(if (v is Number) numStr(v) else v.toString(), "UTF-8")
        }.joinToString("&")
        else -> ""
    }

    private fun appendQuery(url: String, q: String): String {
        if (q.isEmpty()) return url
        return if (url.contains('?')) (if (url.endsWith('?') || url.endsWith('&')) url + q else "$url&$q") else "$url?$q"
    }

    /** Response body as the app sees it: parsed JSON for dataType json when it parses, else the text. */
    fun parseBody(text: String, dataType: String?): Any? {
        if (dataType != null && dataType.lowercase() != "json") return text
        if (text.isBlank()) return text
        return try { JSON.parse(text) ?: text } catch (e: Throwable) { text }
    }

    fun <T> request(o: RequestOptions<T>): RequestTask? {
        val method = (o.method ?: "GET").uppercase()
        val header = headersOf(o.header)
        var url = o.url
        var body: RequestBody? = null
        if (method == "GET" || method == "HEAD") {
            url = appendQuery(url, queryOf(o.data))
        } else {
            val ctKey = header.keys.firstOrNull { it.equals("content-type", true) }
            // without a content-type: JSON, except a String body that is not JSON text (form-encoded)
            val d0 = o.data
            // When the caller sets no content-type, a non-empty String body that does not start
            // with { or [ is sent as application/x-www-form-urlencoded, whereas uni.request
            // defaults to application/json.
            val ct = if (ctKey != null) header[ctKey]!! else (if (d0 is String && d0.isNotEmpty() && !d0.trimStart().startsWith("{") && !d0.trimStart().startsWith("["))
                "application/x-www-form-urlencoded" else "application/json").also { header["Content-Type"] = it }
            val text = when (val d = o.data) {
                null -> ""
                is String -> d
                is ArrayBuffer -> null
                else -> if (ct.contains("x-www-form-urlencoded")) queryOf(d) else JSON.stringify(d)
            }
            body = if (text != null) text.toRequestBody(ct.toMediaTypeOrNull())
            else {
                val bb = (o.data as ArrayBuffer).toByteBuffer()
                val bytes = ByteArray(bb.remaining()); bb.duplicate().get(bytes)
                bytes.toRequestBody(ct.toMediaTypeOrNull())
            }
        }
        val req = try {
            builder(url, header).method(method, body).build()
        } catch (e: Exception) {
            val f = RequestFail(600009, "request:fail invalid URL ${o.url}")
            runOnUniMain { o.fail?.invoke(f); o.complete?.invoke(f) }
            return null
        }
        val call = clientFor(o.timeout).newCall(req)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                val f = RequestFail(if (e is java.io.InterruptedIOException) 5 else 600003, "request:fail ${e.message ?: e.javaClass.simpleName}")
                runOnUniMain { o.fail?.invoke(f); o.complete?.invoke(f) }
            }

            override fun onResponse(call: Call, response: Response) {
                val status = response.code
                val headers = response.headers
                val data: Any? = response.use {
                    if ((o.responseType ?: "").lowercase() == "arraybuffer") {
                        val bytes = it.body?.bytes() ?: ByteArray(0)
                        ArrayBuffer.fromByteBuffer(java.nio.ByteBuffer.wrap(bytes))
                    } else parseBody(it.body?.string() ?: "", o.dataType)
                }
                runOnUniMain {
                    @Suppress("UNCHECKED_CAST")
                    val s = RequestSuccess<T>(data as T?, status, headerObject(headers), cookiesOf(headers))
                    o.success?.invoke(s)
                    o.complete?.invoke(s)
                }
            }
        })
        return RequestTask(call)
    }

    fun headerObject(h: Headers): UTSJSONObject {
        val o = UTSJSONObject()
        for (name in h.names()) o[name] = h[name]
        return o
    }

    private fun cookiesOf(h: Headers): UTSArray<String> {
        val a = UTSArray<String>()
        a.addAll(h.values("Set-Cookie"))
        return a
    }

    fun upload(o: UploadFileOptions): UploadTask? {
        val file = localFile(o.filePath ?: "")
        if (!file.isFile) {
            val f = UploadFileFail(600005, "uploadFile:fail file not found: ${o.filePath}")
            runOnUniMain { o.fail?.invoke(f); o.complete?.invoke(f) }
            return null
        }
        val mb = MultipartBody.Builder().setType(MultipartBody.FORM)
        o.formData?.let { fd -> for ((k, v) in headersOf(fd)) mb.addFormDataPart(k, v) }
        val mime = java.net.URLConnection.guessContentTypeFromName(file.name) ?: "application/octet-stream"
        mb.addFormDataPart(o.name ?: "file", file.name, file.asRequestBody(mime.toMediaTypeOrNull()))
        val req = try { builder(o.url, headersOf(o.header)).post(mb.build()).build() } catch (e: Exception) {
            val f = UploadFileFail(600009, "uploadFile:fail invalid URL ${o.url}")
            runOnUniMain { o.fail?.invoke(f); o.complete?.invoke(f) }
            return null
        }
        val call = clientFor(o.timeout).newCall(req)
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                val f = UploadFileFail(600003, "uploadFile:fail ${e.message ?: e.javaClass.simpleName}")
                runOnUniMain { o.fail?.invoke(f); o.complete?.invoke(f) }
            }

            override fun onResponse(call: Call, response: Response) {
                val status = response.code
                val text = response.use { it.body?.string() ?: "" }
                runOnUniMain {
                    val s = UploadFileSuccess(text, status)
                    o.success?.invoke(s)
                    o.complete?.invoke(s)
                }
            }
        })
        return UploadTask(call)
    }

    fun download(o: DownloadFileOptions): DownloadTask {
        val task = DownloadTask()
        val req = try { builder(o.url, headersOf(o.header)).get().build() } catch (e: Exception) {
            val f = DownloadFileFail(600009, "downloadFile:fail invalid URL ${o.url}")
            runOnUniMain { o.fail?.invoke(f); o.complete?.invoke(f) }
            return task
        }
        val call = clientFor(o.timeout).newCall(req)
        task.call = call
        call.enqueue(object : Callback {
            override fun onFailure(call: Call, e: IOException) {
                val f = DownloadFileFail(600003, "downloadFile:fail ${e.message ?: e.javaClass.simpleName}")
                runOnUniMain { o.fail?.invoke(f); o.complete?.invoke(f) }
            }

            override fun onResponse(call: Call, response: Response) {
                val status = response.code
                try {
                    val target = if (o.filePath != null) localFile(o.filePath!!) else tempFileFor(o.url)
                    target.parentFile?.mkdirs()
                    response.use { resp ->
                        val body = resp.body ?: throw IOException("empty body")
                        val total = body.contentLength()
                        var written = 0L
                        var lastPct = -1
                        body.byteStream().use { input ->
                            target.outputStream().use { out ->
                                val buf = ByteArray(16 * 1024)
                                while (true) {
                                    val n = input.read(buf)
                                    if (n < 0) break
                                    out.write(buf, 0, n)
                                    written += n
                                    val pct = if (total > 0) (written * 100 / total).toInt() else 0
                                    if (pct != lastPct) {
                                        lastPct = pct
                                        val p = OnProgressDownloadResult(pct, written, if (total > 0) total else written)
                                        runOnUniMain { task.progressListeners.toList().forEach { it(p) } }
                                    }
                                }
                            }
                        }
                    }
                    runOnUniMain {
                        val s = DownloadFileSuccess(target.absolutePath, status)
                        o.success?.invoke(s)
                        o.complete?.invoke(s)
                    }
                } catch (e: Exception) {
                    val f = DownloadFileFail(600003, "downloadFile:fail ${e.message ?: e.javaClass.simpleName}")
                    runOnUniMain { o.fail?.invoke(f); o.complete?.invoke(f) }
                }
            }
        })
        return task
    }

    private var tempSeq = 0

    @Synchronized
    private fun tempFileFor(url: String): File {
        val name = url.substringBefore('?').substringBefore('#').substringAfterLast('/').ifEmpty { "download" }
        val dir = File(cacheDir(), "uni-download")
        return File(dir, "${System.currentTimeMillis()}_${++tempSeq}_$name")
    }

    fun cacheDir(): File = UTSAndroid.getAppContext()?.cacheDir ?: File(System.getProperty("java.io.tmpdir"), "uni-cache")

    /** An app path as a File: "file://" prefix dropped. */
    fun localFile(path: String): File = File(path.removePrefix("file://"))
}
