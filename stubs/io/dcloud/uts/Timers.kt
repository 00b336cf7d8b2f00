// Stand-in for the uni-app x runtime (io.dcloud.uts): setTimeout/setInterval/clearTimeout/clearInterval on the main Looper,
// and console (prints to stdout).
package io.dcloud.uts

private object UTSTimers {
    var nextId = 1
    val running = HashMap<Int, Runnable>()

    fun start(callback: () -> Unit, ms: Number, repeat: Boolean): Number {
        val delay = java.lang.Math.max(0L, ms.toDouble().let { if (it.isNaN()) 0L else it.toLong() })
        synchronized(this) {
            val id = nextId++
            val r = object : Runnable {
                override fun run() {
                    synchronized(UTSTimers) {
                        if (running[id] !== this) return
                        if (repeat) UTSMain.handler.postDelayed(this, delay) else running.remove(id)
                    }
                    callback()
                }
            }
            running[id] = r
            UTSMain.handler.postDelayed(r, delay)
            return id
        }
    }

    fun clear(id: Number?) {
        if (id == null) return
        val r = synchronized(this) { running.remove(id.toInt()) } ?: return
        UTSMain.handler.removeCallbacks(r)
    }
}

fun setTimeout(callback: () -> Unit, timeout: Number = 0): Number = UTSTimers.start(callback, timeout, false)
fun setInterval(callback: () -> Unit, timeout: Number = 0): Number = UTSTimers.start(callback, timeout, true)
fun clearTimeout(id: Number?) = UTSTimers.clear(id)
fun clearInterval(id: Number?) = UTSTimers.clear(id)

/** JS console; objects print as JSON. */
object console {
    private fun fmt(args: Array<out Any?>): String = args.joinToString(" ") {
        when (it) {
            is String -> it
            null -> "null"
            is Number -> jsNumberToString(it)
            is Boolean, is Char -> it.toString()
            is Throwable -> it.toString()
            is UTSJSONObject, is UTSObject, is Collection<*>, is kotlin.collections.Map<*, *> -> try { JSON.stringify(it) } catch (e: Throwable) { it.toString() }
            else -> it.toString()
        }
    }
    fun log(vararg args: Any?) = println(fmt(args))
    fun info(vararg args: Any?) = println(fmt(args))
    fun debug(vararg args: Any?) = println(fmt(args))
    fun warn(vararg args: Any?) = println("[warn] " + fmt(args))
    fun error(vararg args: Any?) = println("[error] " + fmt(args))
}
