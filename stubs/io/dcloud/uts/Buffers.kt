// Stand-in for the uni-app x runtime (io.dcloud.uts): ArrayBuffer, Uint8Array, TextEncoder and TextDecoder (UTF-8).
package io.dcloud.uts

import java.nio.ByteBuffer

open class ArrayBuffer internal constructor(internal var bytes: ByteArray) {
    constructor(byteLength: Number) : this(ByteArray(byteLength.toInt()))

    val byteLength: Number get() = bytes.size

    /** A heap ByteBuffer holding exactly these bytes (position 0, limit = byteLength). */
    fun toByteBuffer(): ByteBuffer = ByteBuffer.wrap(bytes)

    fun slice(begin: Number = 0, end: Number? = null): ArrayBuffer {
        val n = bytes.size
        fun idx(x: Number): Int { val i = x.toInt(); return if (i < 0) java.lang.Math.max(0, n + i) else java.lang.Math.min(i, n) }
        val s = idx(begin); val e = if (end == null) n else idx(end)
        return ArrayBuffer(if (e > s) bytes.copyOfRange(s, e) else ByteArray(0))
    }

    companion object {
        /** Copies the buffer's remaining bytes (its position is left unchanged). */
        fun fromByteBuffer(buffer: ByteBuffer): ArrayBuffer {
            val b = buffer.duplicate()
            val out = ByteArray(b.remaining())
            b.get(out)
            return ArrayBuffer(out)
        }
    }
}

/** Bytes 0-255 over an ArrayBuffer (shares it). Built from an array, values are masked to 8 bits. */
open class Uint8Array {
    val buffer: ArrayBuffer

    constructor(buffer: ArrayBuffer?) { this.buffer = buffer ?: ArrayBuffer(0) }
    constructor(length: Number) { this.buffer = ArrayBuffer(length) }
    constructor(array: List<Number>) {
        this.buffer = ArrayBuffer(ByteArray(array.size) { (array[it].toInt() and 0xff).toByte() })
    }

    val length: Number get() = buffer.bytes.size
    val byteLength: Number get() = buffer.bytes.size

    operator fun get(index: Number): Number = buffer.bytes[index.toInt()].toInt() and 0xff
    operator fun set(index: Number, value: Number) { buffer.bytes[index.toInt()] = (value.toInt() and 0xff).toByte() }

    fun forEach(callback: (value: Number, index: Number, array: Uint8Array) -> Unit) {
        for (i in buffer.bytes.indices) callback(buffer.bytes[i].toInt() and 0xff, i, this)
    }
}

open class TextEncoder {
    fun encode(input: String = ""): Uint8Array = Uint8Array(ArrayBuffer(input.toByteArray(Charsets.UTF_8)))
}

open class TextDecoder(val encoding: String = "utf-8") {
    fun decode(input: Uint8Array): String = String(input.buffer.bytes, Charsets.UTF_8)
    fun decode(input: ArrayBuffer): String = String(input.bytes, Charsets.UTF_8)
}
