// Stand-in for the uni-app x runtime (io.dcloud.uts): JS-like Number arithmetic, Math, parseInt/parseFloat.
// Result typing: an integral result is Int when it fits, else Long; anything else (fraction, NaN, Infinity) is Double.
package io.dcloud.uts

import java.math.BigDecimal
import java.math.RoundingMode

val Infinity: Number = Double.POSITIVE_INFINITY
val NaN: Number = Double.NaN

internal fun isIntegralType(n: Number) = n is Int || n is Long || n is Short || n is Byte

/** Normalises a Double to the runtime's Number typing (Int / Long / Double). */
fun utsNumber(d: Double): Number {
    if (d.isNaN() || d.isInfinite() || d != java.lang.Math.floor(d)) return d
    // -0.0 passes the integral test and becomes Int 0, so this stub drops the sign of negative
    // zero (Math.round(-0.4), 0 / -1), which JS keeps.
    if (d >= Int.MIN_VALUE && d <= Int.MAX_VALUE) return d.toInt()
    if (d >= Long.MIN_VALUE.toDouble() && d < Long.MAX_VALUE.toDouble()) return d.toLong()
    return d
}

/** Normalises a Long to Int when it fits. */
fun utsNumber(l: Long): Number = if (l >= Int.MIN_VALUE && l <= Int.MAX_VALUE) l.toInt() else l

/** Normalises any Number (Float/Short/Byte/Double/Long) to Int / Long / Double. */
fun utsNumber(n: Number): Number = when (n) {
    is Int -> n
    is Long -> utsNumber(n)
    is Short, is Byte -> n.toInt()
    else -> utsNumber(n.toDouble())
}

operator fun Number.plus(other: Number): Number =
    if (isIntegralType(this) && isIntegralType(other)) {
        val a = this.toLong(); val b = other.toLong(); val r = a + b
        if (((a xor r) and (b xor r)) < 0) utsNumber(a.toDouble() + b.toDouble()) else utsNumber(r)
    } else utsNumber(this.toDouble() + other.toDouble())

operator fun Number.minus(other: Number): Number =
    if (isIntegralType(this) && isIntegralType(other)) {
        val a = this.toLong(); val b = other.toLong(); val r = a - b
        if (((a xor b) and (a xor r)) < 0) utsNumber(a.toDouble() - b.toDouble()) else utsNumber(r)
    } else utsNumber(this.toDouble() - other.toDouble())

operator fun Number.times(other: Number): Number =
    if (isIntegralType(this) && isIntegralType(other)) {
        try { utsNumber(java.lang.Math.multiplyExact(this.toLong(), other.toLong())) } catch (e: ArithmeticException) { utsNumber(this.toDouble() * other.toDouble()) }
    } else utsNumber(this.toDouble() * other.toDouble())

/** Floating division as in JS; integral results come back as Int/Long. */
operator fun Number.div(other: Number): Number = utsNumber(this.toDouble() / other.toDouble())

operator fun Number.rem(other: Number): Number =
    if (isIntegralType(this) && isIntegralType(other)) {
        val b = other.toLong()
        if (b == 0L) Double.NaN else utsNumber(this.toLong() % b)
    } else utsNumber(this.toDouble() % other.toDouble())

operator fun Number.inc(): Number = this + 1
operator fun Number.dec(): Number = this - 1
operator fun Number.unaryMinus(): Number = if (isIntegralType(this)) utsNumber(-this.toLong()) else utsNumber(-this.toDouble())

operator fun Number.compareTo(other: Number): Int =
    if (isIntegralType(this) && isIntegralType(other)) this.toLong().compareTo(other.toLong())
    else this.toDouble().compareTo(other.toDouble())

/** Two-argument form the compiler emits for relational operators on possibly-null values (null counts as 0). */
fun compareTo(a: Any?, b: Any?): Int {
    if (a is String && b is String) return a.compareTo(b)
    val x: Number = a as? Number ?: (if (a == null) 0 else parseFloat(a))
    val y: Number = b as? Number ?: (if (b == null) 0 else parseFloat(b))
    if (x.toDouble().isNaN() || y.toDouble().isNaN()) return if (x.toDouble().isNaN() && y.toDouble().isNaN()) 0 else -2
    return x.compareTo(y)
}

/** JS `==` for numbers: compares by value across Int/Long/Double; NaN equals nothing. Non-numbers use ==. */
fun numberEquals(a: Any?, b: Any?): Boolean {
    if (a is Number && b is Number) {
        if (isIntegralType(a) && isIntegralType(b)) return a.toLong() == b.toLong()
        val x = a.toDouble(); val y = b.toDouble()
        return x == y
    }
    return a == b
}

private fun toInt32(n: Number): Int = if (isIntegralType(n)) n.toLong().toInt() else {
    val d = n.toDouble(); if (d.isNaN() || d.isInfinite()) 0 else BigDecimal(d).toBigInteger().toInt()
}

infix fun Number.and(other: Number): Number = toInt32(this) and toInt32(other)
infix fun Number.or(other: Number): Number = toInt32(this) or toInt32(other)
infix fun Number.xor(other: Number): Number = toInt32(this) xor toInt32(other)
infix fun Number.shl(other: Number): Number = toInt32(this) shl (toInt32(other) and 31)
infix fun Number.shr(other: Number): Number = toInt32(this) shr (toInt32(other) and 31)
infix fun Number.ushr(other: Number): Number = utsNumber((toInt32(this).toLong() and 0xffffffffL) ushr (toInt32(other) and 31))

/** JS Number -> String (no ".0" for integral values, "1e-7" style exponents). */
fun jsNumberToString(n: Number): String {
    if (isIntegralType(n)) return n.toLong().toString()
    val d = n.toDouble()
    if (d.isNaN()) return "NaN"
    if (d.isInfinite()) return if (d > 0) "Infinity" else "-Infinity"
    if (d == java.lang.Math.floor(d) && java.lang.Math.abs(d) < 1e21) return BigDecimal(d).toPlainString()
    val a = java.lang.Math.abs(d)
    if (a >= 1e-6 && a < 1e21) return BigDecimal(d.toString()).stripTrailingZeros().toPlainString()
    val s = d.toString() // like 1.0E-7
    val idx = s.indexOf('E')
    if (idx < 0) return s
    var mant = s.substring(0, idx)
    if (mant.endsWith(".0")) mant = mant.dropLast(2)
    val exp = s.substring(idx + 1)
    return mant + "e" + (if (exp.startsWith("-")) exp else "+$exp")
}

fun Number?.toString(radix: Number): String {
    if (this == null) return "null"
    val r = radix.toInt()
    if (r == 10) return jsNumberToString(this)
    val d = this.toDouble()
    // A fractional value with a radix other than 10 falls through to the base-10 string here, so
    // 0.5 gives "0.5" for radix 2, where JS gives "0.1".
    if (isIntegralType(this) || (!d.isNaN() && !d.isInfinite() && d == java.lang.Math.floor(d))) {
        return if (isIntegralType(this)) java.lang.Long.toString(this.toLong(), r) else BigDecimal(d).toBigInteger().toString(r)
    }
    return jsNumberToString(this)
}

fun toString_number_nullable(value: Any?, radix: Number = 10): String =
    if (value is Number) value.toString(radix) else value.toString()

fun Number.toFixed(digits: Number = 0): String {
    if (isIntegralType(this)) return BigDecimal(this.toLong()).setScale(digits.toInt()).toPlainString()
    val d = this.toDouble()
    if (d.isNaN() || d.isInfinite()) return jsNumberToString(d)
    // For |x| >= 1e21 this stub writes all digits (1e21 with 2 digits gives
    // "1000000000000000000000.00"); JS toFixed returns the exponent form "1e+21".
    return BigDecimal(d).setScale(digits.toInt(), RoundingMode.HALF_UP).toPlainString()
}

/** JS parseInt: leading whitespace, sign, digits of the radix (0x prefix for 16/unset); NaN when none. */
fun parseInt(string: Any?, radix: Number? = null): Number {
    var s = when (string) {
        null -> "null"
        is String -> string
        is Number -> jsNumberToString(string)
        else -> string.toString()
    }.trim()
    var neg = false
    if (s.startsWith("-") || s.startsWith("+")) { neg = s[0] == '-'; s = s.substring(1) }
    var r = radix?.toInt() ?: 0
    if ((r == 0 || r == 16) && (s.startsWith("0x") || s.startsWith("0X"))) { s = s.substring(2); r = 16 }
    if (r == 0) r = 10
    if (r < 2 || r > 36) return Double.NaN
    var end = 0
    // Character.digit also accepts non-ASCII digits such as fullwidth ones, which JS parseInt
    // stops at.
    while (end < s.length && Character.digit(s[end], r) >= 0) end++
    if (end == 0) return Double.NaN
    val v = java.math.BigInteger(s.substring(0, end), r).let { if (neg) it.negate() else it }
    return if (v.bitLength() < 63) utsNumber(v.toLong()) else v.toDouble()
}

private val FLOAT_RE = Regex("^[+-]?(Infinity|(\\d+\\.?\\d*|\\.\\d+)([eE][+-]?\\d+)?)")

/** JS parseFloat: longest leading decimal literal; NaN when none. */
fun parseFloat(string: Any?): Number {
    val s = (string?.toString() ?: "").trim()
    val m = FLOAT_RE.find(s) ?: return Double.NaN
    val t = m.value
    if (t.endsWith("Infinity")) return if (t.startsWith("-")) Double.NEGATIVE_INFINITY else Double.POSITIVE_INFINITY
    return utsNumber(t.toDouble())
}

/**
 * Any non-Number gives true in this stub, so "5" and null count as NaN; the JS global isNaN
 * coerces first and gives false for both.
 */
fun isNaN(n: Any?): Boolean = n !is Number || n.toDouble().isNaN()

/** JS Math on Number values. */
object Math {
    val PI: Number = kotlin.math.PI
    fun round(x: Number): Number = if (isIntegralType(x)) x else utsNumber(java.lang.Math.floor(x.toDouble() + 0.5))
    fun floor(x: Number): Number = if (isIntegralType(x)) x else utsNumber(java.lang.Math.floor(x.toDouble()))
    fun ceil(x: Number): Number = if (isIntegralType(x)) x else utsNumber(java.lang.Math.ceil(x.toDouble()))
    fun abs(x: Number): Number = if (isIntegralType(x)) utsNumber(java.lang.Math.abs(x.toLong())) else utsNumber(java.lang.Math.abs(x.toDouble()))
    fun random(): Number = java.lang.Math.random()
    fun max(vararg values: Number): Number {
        var r: Number = Double.NEGATIVE_INFINITY
        for (v in values) { if (v.toDouble().isNaN()) return Double.NaN; if (v > r) r = v }
        return r
    }
    fun min(vararg values: Number): Number {
        var r: Number = Double.POSITIVE_INFINITY
        for (v in values) { if (v.toDouble().isNaN()) return Double.NaN; if (v < r) r = v }
        return r
    }
}
