// Stand-in for the uni-app x runtime (io.dcloud.uts): JS Date in the local time zone.
package io.dcloud.uts

import java.util.Calendar

open class Date {
    private var time: Long
    private var invalid = false

    constructor() { time = System.currentTimeMillis() }
    constructor(ms: Number) { time = ms.toLong(); invalid = ms.toDouble().isNaN() }
    /** ISO text ("2024-01-02T03:04:05Z", date-only = UTC) or "yyyy-MM-dd HH:mm:ss" / "yyyy/MM/dd HH:mm" (local). */
    constructor(text: String) {
        val t = parseText(text.trim())
        time = t ?: 0L
        invalid = t == null
    }

    private fun cal(): Calendar = Calendar.getInstance().also { it.timeInMillis = time }

    fun getTime(): Number = if (invalid) Double.NaN else utsNumber(time)
    /**
     * Only getTime checks the invalid flag; after unparsable text these getters read time 0, where
     * JS Date gives NaN.
     */
    fun getFullYear(): Number = cal().get(Calendar.YEAR)
    fun getMonth(): Number = cal().get(Calendar.MONTH)
    fun getDate(): Number = cal().get(Calendar.DAY_OF_MONTH)
    fun getDay(): Number = cal().get(Calendar.DAY_OF_WEEK) - 1
    fun getHours(): Number = cal().get(Calendar.HOUR_OF_DAY)
    fun getMinutes(): Number = cal().get(Calendar.MINUTE)
    fun getSeconds(): Number = cal().get(Calendar.SECOND)
    fun getMilliseconds(): Number = cal().get(Calendar.MILLISECOND)
    fun setDate(day: Number): Number {
        val c = cal(); c.set(Calendar.DAY_OF_MONTH, 1); c.add(Calendar.DAY_OF_MONTH, day.toInt() - 1)
        time = c.timeInMillis
        return getTime()
    }
    /**
     * The invalid flag is left unchanged, so a Date built from bad text stays NaN, unlike JS Date.
     */
    fun setTime(ms: Number): Number { time = ms.toLong(); return getTime() }
    override fun toString(): String = java.util.Date(time).toString()

    companion object {
        fun now(): Number = utsNumber(System.currentTimeMillis())

        private fun parseText(s: String): Long? {
            try { return java.time.OffsetDateTime.parse(s).toInstant().toEpochMilli() } catch (e: Exception) {}
            try { return java.time.Instant.parse(s).toEpochMilli() } catch (e: Exception) {}
            try { return java.time.LocalDate.parse(s).atStartOfDay(java.time.ZoneOffset.UTC).toInstant().toEpochMilli() } catch (e: Exception) {}
            val m = Regex("^(\\d{4})[-/](\\d{1,2})[-/](\\d{1,2})(?:[ T](\\d{1,2}):(\\d{1,2})(?::(\\d{1,2})(?:\\.(\\d{1,3}))?)?)?$").find(s) ?: return null
            val g = m.groupValues
            val c = Calendar.getInstance()
            c.clear()
            c.set(g[1].toInt(), g[2].toInt() - 1, g[3].toInt(), g[4].ifEmpty { "0" }.toInt(), g[5].ifEmpty { "0" }.toInt(), g[6].ifEmpty { "0" }.toInt())
            c.set(Calendar.MILLISECOND, g[7].ifEmpty { "0" }.padEnd(3, '0').toInt())
            return c.timeInMillis
        }
    }
}
