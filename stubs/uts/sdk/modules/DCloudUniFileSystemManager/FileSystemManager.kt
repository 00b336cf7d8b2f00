// Stand-in for the uni-app x module DCloudUniFileSystemManager (getFileSystemManager and its option types):
// real files under the app's cache and files folders; callbacks run on the main looper.
package uts.sdk.modules.DCloudUniFileSystemManager

import io.dcloud.uniapp.runtime.runOnUniMain
import io.dcloud.uts.ArrayBuffer
import io.dcloud.uts.Map
import java.io.File
import java.security.MessageDigest
import java.util.zip.ZipFile

open class FileManagerSuccessResult(open var errMsg: String)
open class IFileSystemManagerFail(open var errCode: Number, open var errMsg: String) {
    override fun toString(): String = errMsg
}

open class AccessOptions(
    open var path: String,
    open var success: ((FileManagerSuccessResult) -> Unit)? = null,
    open var fail: ((IFileSystemManagerFail) -> Unit)? = null,
    open var complete: ((Any) -> Unit)? = null,
)

open class GetFileInfoSuccessResult(open var digest: String, open var size: Number, open var errMsg: String)
open class GetFileInfoOptions(
    open var filePath: String,
    open var digestAlgorithm: String? = "md5",
    open var success: ((GetFileInfoSuccessResult) -> Unit)? = null,
    open var fail: ((IFileSystemManagerFail) -> Unit)? = null,
    open var complete: ((Any) -> Unit)? = null,
)

open class SaveFileSuccessResult(open var savedFilePath: String)
open class SaveFileOptions(
    open var tempFilePath: String,
    open var filePath: String? = null,
    open var success: ((SaveFileSuccessResult) -> Unit)? = null,
    open var fail: ((IFileSystemManagerFail) -> Unit)? = null,
    open var complete: ((Any) -> Unit)? = null,
)

open class RmDirOptions(
    open var dirPath: String,
    open var recursive: Boolean? = false,
    open var success: ((FileManagerSuccessResult) -> Unit)? = null,
    open var fail: ((IFileSystemManagerFail) -> Unit)? = null,
    open var complete: ((Any) -> Unit)? = null,
)

open class ZipFileItem(open var data: Any?, open var errMsg: String? = null)
open class EntriesResult(open var entries: Map<String, ZipFileItem>, open var errMsg: String = "readZipEntry:ok")
open class ReadZipEntryOptions(
    open var filePath: String,
    /** null: each entry's data is an ArrayBuffer; else a String in that encoding */
    open var encoding: String? = null,
    open var success: ((EntriesResult) -> Unit)? = null,
    open var fail: ((IFileSystemManagerFail) -> Unit)? = null,
    open var complete: ((Any) -> Unit)? = null,
)

open class FileSystemManager {
    private fun file(path: String) = File(path.removePrefix("file://"))

    private fun <S : Any> answer(ok: Boolean, s: () -> S, errMsg: String, success: ((S) -> Unit)?, fail: ((IFileSystemManagerFail) -> Unit)?, complete: ((Any) -> Unit)?) {
        if (ok) {
            val r = s()
            runOnUniMain { success?.invoke(r); complete?.invoke(r) }
        } else {
            // Every failure gets code 1300002, the module's no-such-file code, even when the
            // message says the directory is not empty or the zip could not be read; the module
            // uses other codes for those cases.
            val f = IFileSystemManagerFail(1300002, errMsg)
            runOnUniMain { fail?.invoke(f); complete?.invoke(f) }
        }
    }

    open fun access(options: AccessOptions) {
        val ok = file(options.path).exists()
        answer(ok, { FileManagerSuccessResult("access:ok") }, "access:fail no such file or directory, \"${options.path}\"",
            options.success, options.fail, options.complete)
    }

    open fun getFileInfo(options: GetFileInfoOptions) {
        val f = file(options.filePath)
        val ok = f.isFile
        answer(ok, {
            val algo = if ((options.digestAlgorithm ?: "md5").lowercase() == "sha1") "SHA-1" else "MD5"
            val md = MessageDigest.getInstance(algo)
            f.inputStream().use { input ->
                val buf = ByteArray(16 * 1024)
                while (true) { val n = input.read(buf); if (n < 0) break; md.update(buf, 0, n) }
            }
            GetFileInfoSuccessResult(md.digest().joinToString("") { "%02x".format(it) }, f.length(), "getFileInfo:ok")
        }, "getFileInfo:fail no such file or directory, \"${options.filePath}\"", options.success, options.fail, options.complete)
    }

    open fun saveFile(options: SaveFileOptions) {
        val src = file(options.tempFilePath)
        var saved: File? = null
        var err = "saveFile:fail no such file or directory, \"${options.tempFilePath}\""
        if (src.isFile) {
            try {
                val dst = if (options.filePath != null) file(options.filePath!!)
                else File(io.dcloud.uts.UTSAndroid.getAppContext()?.filesDir ?: src.parentFile, "uniapp_save/" + src.name)
                dst.parentFile?.mkdirs()
                if (src.absolutePath != dst.absolutePath) {
                    if (!src.renameTo(dst)) { src.copyTo(dst, overwrite = true); src.delete() }
                }
                saved = dst
            } catch (e: Exception) { err = "saveFile:fail ${e.message}" }
        }
        answer(saved != null, { SaveFileSuccessResult(saved!!.absolutePath) }, err, options.success, options.fail, options.complete)
    }

    open fun rmdir(options: RmDirOptions) {
        val d = file(options.dirPath)
        val ok = d.isDirectory && (if (options.recursive == true) d.deleteRecursively() else d.delete())
        answer(ok, { FileManagerSuccessResult("rmdir:ok") }, "rmdir:fail ${if (d.isDirectory) "directory not empty" else "no such file or directory"}, \"${options.dirPath}\"",
            options.success, options.fail, options.complete)
    }

    open fun readZipEntry(options: ReadZipEntryOptions) {
        val entries = Map<String, ZipFileItem>()
        var err: String? = null
        try {
            ZipFile(file(options.filePath)).use { zip ->
                for (e in zip.entries()) {
                    if (e.isDirectory) continue
                    val bytes = zip.getInputStream(e).use { it.readBytes() }
                    val data: Any = if (options.encoding != null) decodeText(bytes, options.encoding!!)
                    else ArrayBuffer.fromByteBuffer(java.nio.ByteBuffer.wrap(bytes))
                    entries[e.name] = ZipFileItem(data)
                }
            }
        } catch (e: Exception) { err = "readZipEntry:fail ${e.message ?: e.javaClass.simpleName}" }
        answer(err == null, { EntriesResult(entries) }, err ?: "", options.success, options.fail, options.complete)
    }

    /** Makes a folder (and its missing parents when [recursive]); throws when it exists or can't be made. */
    open fun mkdirSync(dirPath: String, recursive: Boolean) {
        val d = file(dirPath)
        if (d.exists() || !(if (recursive) d.mkdirs() else d.mkdir())) throw java.io.IOException("mkdirSync:fail \"$dirPath\"")
    }

    /** Writes a String (in [encoding]: utf-8, base64, hex, ascii...) or an ArrayBuffer into an existing folder. */
    open fun writeFileSync(filePath: String, data: Any, encoding: String? = null) {
        val f = file(filePath)
        val bytes = when (data) {
            is ArrayBuffer -> data.toByteBuffer().duplicate().let { b -> ByteArray(b.remaining()).also { b.get(it) } }
            is ByteArray -> data
            else -> encodeText(data.toString(), encoding ?: "utf-8")
        }
        f.writeBytes(bytes)
    }

    // Any other name, such as utf16le or ucs2, is read as UTF-8 here, and encodeText below writes
    // it as UTF-8 too; the module also accepts UTF-16LE encodings under those names.
    private fun decodeText(bytes: ByteArray, enc: String): String = when (enc.lowercase()) {
        "base64" -> android.util.Base64.encodeToString(bytes, android.util.Base64.NO_WRAP)
        "hex" -> bytes.joinToString("") { "%02x".format(it) }
        "ascii", "latin1", "binary" -> String(bytes, Charsets.ISO_8859_1)
        else -> String(bytes, Charsets.UTF_8)
    }

    private fun encodeText(s: String, enc: String): ByteArray = when (enc.lowercase()) {
        "base64" -> android.util.Base64.decode(s, android.util.Base64.DEFAULT)
        "hex" -> s.chunked(2).map { it.toInt(16).toByte() }.toByteArray()
        "ascii", "latin1", "binary" -> s.toByteArray(Charsets.ISO_8859_1)
        else -> s.toByteArray(Charsets.UTF_8)
    }
}

private val sharedFsm = FileSystemManager()

fun getFileSystemManager(): FileSystemManager = sharedFsm
