// Stand-in for the uni-app x runtime's main-thread plumbing (io.dcloud.uniapp.runtime):
// every callback of the stand-in runs on Android's main Looper.
package io.dcloud.uniapp.runtime

import android.os.Handler
import android.os.Looper

internal object UniMain {
    val handler: Handler by lazy { Handler(Looper.getMainLooper()) }

    fun post(delayMs: Long = 0, block: () -> Unit): Runnable {
        val r = Runnable { block() }
        if (delayMs <= 0) handler.post(r) else handler.postDelayed(r, delayMs)
        return r
    }

    fun cancel(r: Runnable) = handler.removeCallbacks(r)
}

/** Runs [block] on the main looper (posted, never inline), for the stand-in's own modules. */
fun runOnUniMain(delayMs: Long = 0, block: () -> Unit) {
    UniMain.post(delayMs, block)
}

private var rafSeq = 0
private val rafPending = HashMap<Int, Runnable>()

/** requestAnimationFrame: the callback runs ~16 ms later on the main looper with a timestamp in ms. */
fun requestAnimationFrame(callback: (Number) -> Unit): Number {
    val id = ++rafSeq
    rafPending[id] = UniMain.post(16) {
        rafPending.remove(id)
        callback(android.os.SystemClock.uptimeMillis().toDouble())
    }
    return id
}

fun requestAnimationFrame(callback: () -> Unit): Number = requestAnimationFrame { _: Number -> callback() }

fun cancelAnimationFrame(id: Number) {
    rafPending.remove(id.toInt())?.let { UniMain.cancel(it) }
}
