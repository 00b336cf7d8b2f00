// Stand-in for the uni-app x runtime (io.dcloud.uts): JS String helpers and UTSRegExp.
package io.dcloud.uts

/** JS RegExp: flags g (replace all), i, m. */
open class UTSRegExp(val source: String, val flags: String = "") {
    /**
     * Only g, i and m take effect in this stub; JS also has s, u and y flags, which are ignored
     * here.
     */
    val global: Boolean = flags.contains('g')
    val regex: Regex = Regex(source, buildSet {
        if (flags.contains('i')) add(RegexOption.IGNORE_CASE)
        if (flags.contains('m')) add(RegexOption.MULTILINE)
    })
    fun test(string: String): Boolean = regex.containsMatchIn(string)
    override fun toString(): String = "/$source/$flags"
}

fun String.split(separator: String): UTSArray<String> {
    val r = UTSArray<String>()
    if (separator.isEmpty()) { for (c in this) r.add(c.toString()); return r }
    var start = 0
    while (true) {
        val i = indexOf(separator, start)
        if (i < 0) { r.add(substring(start)); break }
        r.add(substring(start, i)); start = i + separator.length
    }
    return r
}

/**
 * Kotlin's Regex.split leaves out captured groups; JS split with a capturing regex puts them into
 * the result.
 */
fun String.split(separator: UTSRegExp): UTSArray<String> = UTSArray(separator.regex.split(this))

fun String.includes(search: String, position: Number = 0): Boolean = indexOf(search, position.toInt()) >= 0

fun String.padStart(targetLength: Number, padString: String = " "): String {
    val n = targetLength.toInt() - length
    if (n <= 0 || padString.isEmpty()) return this
    val sb = StringBuilder()
    while (sb.length < n) sb.append(padString)
    return sb.substring(0, n) + this
}

fun String.padEnd(targetLength: Number, padString: String = " "): String {
    val n = targetLength.toInt() - length
    if (n <= 0 || padString.isEmpty()) return this
    val sb = StringBuilder()
    while (sb.length < n) sb.append(padString)
    return this + sb.substring(0, n)
}

fun String.charAt(index: Number): String { val i = index.toInt(); return if (i in indices) this[i].toString() else "" }

/**
 * An index out of range gives null in this stub, unlike JS, which gives NaN.
 */
fun String.charCodeAt(index: Number): Number? { val i = index.toInt(); return if (i in indices) this[i].code else null }

/** JS replacement patterns ($&, $1) to Java's. */
private fun jsReplacement(s: String): String = s.replace("\\", "\\\\").replace("$&", "$0")

fun String.replace(regex: UTSRegExp, replacement: String): String =
    if (regex.global) regex.regex.replace(this, jsReplacement(replacement)) else regex.regex.replaceFirst(this, jsReplacement(replacement))

fun String.replace(regex: UTSRegExp, replacer: (match: String) -> String): String =
    if (regex.global) regex.regex.replace(this) { replacer(it.value) }
    else regex.regex.find(this)?.let { this.replaceRange(it.range, replacer(it.value)) } ?: this

/** JS String.replace with a string pattern: first occurrence only. */
fun String.replace(search: String, replacement: String): String {
    val i = indexOf(search)
    return if (i < 0) this else substring(0, i) + replacement + substring(i + search.length)
}

fun String.replaceAll(search: String, replacement: String): String = this.replace(search, replacement, ignoreCase = false)

fun String.replaceAll(regex: UTSRegExp, replacement: String): String = regex.regex.replace(this, jsReplacement(replacement))

/** JS substring: clamps to [0, length] and swaps when start > end. */
fun String.substring(start: Number, end: Number? = null): String {
    fun clamp(n: Number): Int { val d = n.toDouble(); return if (d.isNaN() || d < 0) 0 else if (d > length) length else d.toInt() }
    var s = clamp(start); var e = if (end == null) length else clamp(end)
    if (s > e) { val t = s; s = e; e = t }
    return subSequence(s, e).toString()
}

fun String.encodeURIComponent(): String {
    val sb = StringBuilder()
    for (b in this.toByteArray(Charsets.UTF_8)) {
        val c = b.toInt() and 0xff
        val ch = c.toChar()
        if (c < 0x80 && (ch.isLetterOrDigit() || "-_.!~*'()".indexOf(ch) >= 0)) sb.append(ch)
        else sb.append('%').append(String.format("%02X", c))
    }
    return sb.toString()
}


fun String.toUpperCase(): String = this.uppercase()
fun String.toLowerCase(): String = this.lowercase()
