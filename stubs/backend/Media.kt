// Stand-in for the media the real servers hold or synthesize: placeholder images, WAV samples, spine zips,
// and PCM speech (24 kHz, 16-bit LE, mono) whose length follows the text.
package backend

import java.io.ByteArrayOutputStream
import java.io.DataOutputStream
import java.util.zip.CRC32
import java.util.zip.Deflater
import java.util.zip.ZipEntry
import java.util.zip.ZipOutputStream
import kotlin.math.PI
import kotlin.math.sin

object Media {
    const val RATE = 24000

    /** Low tone PCM: [ms] milliseconds at [rate] Hz, 16-bit LE mono. */
    fun pcm(ms: Int, rate: Int = RATE, hz: Double = 220.0): ByteArray {
        val n = rate * ms / 1000
        val b = ByteArray(n * 2)
        for (i in 0 until n) {
            val v = (sin(2 * PI * hz * i / rate) * 3000).toInt()
            b[2 * i] = v.toByte(); b[2 * i + 1] = (v shr 8).toByte()
        }
        return b
    }

    /** One frame of [frameMs] per character (code point) of [text], at least one. */
    fun speech(text: String, frameMs: Int): List<ByteArray> {
        val count = maxOf(1, text.codePointCount(0, text.length))
        val frame = pcm(frameMs)
        return List(count) { frame }
    }

    fun wav(pcm: ByteArray, rate: Int = RATE): ByteArray {
        val o = ByteArrayOutputStream()
        fun le32(v: Int) { o.write(v); o.write(v shr 8); o.write(v shr 16); o.write(v shr 24) }
        fun le16(v: Int) { o.write(v); o.write(v shr 8) }
        o.write("RIFF".toByteArray()); le32(36 + pcm.size); o.write("WAVE".toByteArray())
        o.write("fmt ".toByteArray()); le32(16); le16(1); le16(1); le32(rate); le32(rate * 2); le16(2); le16(16)
        o.write("data".toByteArray()); le32(pcm.size); o.write(pcm)
        return o.toByteArray()
    }

    /** Seconds of audio in a PCM WAV, or null when [b] is not a RIFF/WAVE file. */
    fun wavSeconds(b: ByteArray): Double? {
        if (b.size < 44 || String(b, 0, 4) != "RIFF" || String(b, 8, 4) != "WAVE") return null
        fun le(o: Int, n: Int): Long { var v = 0L; for (i in n - 1 downTo 0) v = (v shl 8) or (b[o + i].toLong() and 0xff); return v }
        var p = 12; var byteRate = 0L; var data = 0L
        while (p + 8 <= b.size) {
            val id = String(b, p, 4); val len = le(p + 4, 4)
            if (id == "fmt ") byteRate = le(p + 16, 4)
            if (id == "data") { data = minOf(len, (b.size - p - 8).toLong()); break }
            p += 8 + len.toInt()
        }
        return if (byteRate > 0) data.toDouble() / byteRate else null
    }

    /** A solid 8x8 RGB PNG whose colour comes from [seed]. */
    fun png(seed: String): ByteArray {
        val h = seed.hashCode()
        val raw = ByteArrayOutputStream()
        repeat(8) { raw.write(0); repeat(8) { raw.write(h shr 16); raw.write(h shr 8); raw.write(h) } }
        val def = Deflater(); def.setInput(raw.toByteArray()); def.finish()
        val z = ByteArray(1024); val zn = def.deflate(z)
        val o = ByteArrayOutputStream(); val d = DataOutputStream(o)
        o.write(byteArrayOf(0x89.toByte(), 'P'.code.toByte(), 'N'.code.toByte(), 'G'.code.toByte(), 13, 10, 26, 10))
        fun chunk(type: String, data: ByteArray) {
            d.writeInt(data.size); val t = type.toByteArray(); d.write(t); d.write(data)
            val c = CRC32(); c.update(t); c.update(data); d.writeInt(c.value.toInt())
        }
        val ihdr = ByteArrayOutputStream(); DataOutputStream(ihdr).apply { writeInt(8); writeInt(8); write(8); write(2); write(0); write(0); write(0) }
        chunk("IHDR", ihdr.toByteArray()); chunk("IDAT", z.copyOf(zn)); chunk("IEND", ByteArray(0))
        return o.toByteArray()
    }

    /** A spine package: one top-level folder holding spine.atlas, spine.json and the atlas page. */
    fun spineZip(name: String): ByteArray {
        val o = ByteArrayOutputStream()
        ZipOutputStream(o).use { z ->
            fun put(n: String, b: ByteArray) { z.putNextEntry(ZipEntry("$name/$n")); z.write(b); z.closeEntry() }
            put("spine.atlas", "spine.png\nsize: 8,8\nformat: RGBA8888\nfilter: Linear,Linear\nrepeat: none\nbody\n  rotate: false\n  xy: 0, 0\n  size: 8, 8\n  orig: 8, 8\n  offset: 0, 0\n  index: -1\n".toByteArray())
            put("spine.json", "{\"skeleton\":{\"spine\":\"4.1\",\"width\":8,\"height\":8},\"bones\":[{\"name\":\"root\"}],\"slots\":[{\"name\":\"body\",\"bone\":\"root\",\"attachment\":\"body\"}],\"skins\":[{\"name\":\"default\",\"attachments\":{\"body\":{\"body\":{\"width\":8,\"height\":8}}}}],\"animations\":{\"idle\":{}}}".toByteArray())
            put("spine.png", png(name))
        }
        return o.toByteArray()
    }

    /** Content type by extension, else [fallback]. */
    fun typeOf(path: String, fallback: String?): String = when (path.substringAfterLast('.', "").lowercase()) {
        "png" -> "image/png"; "jpg", "jpeg" -> "image/jpeg"; "webp" -> "image/webp"; "gif" -> "image/gif"
        "wav" -> "audio/wav"; "mp3" -> "audio/mpeg"; "mp4" -> "video/mp4"; "zip" -> "application/zip"
        else -> fallback ?: "application/octet-stream"
    }

    /** Placeholder content for a stored path, by its extension. */
    fun placeholder(path: String): Pair<ByteArray, String> = when (path.substringAfterLast('.', "").lowercase()) {
        "png", "jpg", "jpeg", "webp", "gif" -> png(path) to "image/png"
        "wav" -> wav(pcm(1000, RATE, 200.0 + (path.hashCode() and 0xff))) to "audio/wav"
        "zip" -> spineZip(path.substringAfterLast('/').substringBefore('.')) to "application/zip"
        "apk" -> "placeholder package $path".toByteArray() to "application/vnd.android.package-archive"
        else -> "<html><body><h1>${path.trim('/')}</h1></body></html>".toByteArray() to "text/html; charset=utf-8"
    }
}
