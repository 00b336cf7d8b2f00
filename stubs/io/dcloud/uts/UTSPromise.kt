// Stand-in for the uni-app x runtime (io.dcloud.uts): UTSPromise, a JS Promise.
// Callbacks run on the main Looper: directly when settling/registering on the main thread, else posted to it.
package io.dcloud.uts

import android.os.Handler
import android.os.Looper

/** A no-argument callback, so `catch(fun(){})` and `catch { e -> }` can both resolve. */
fun interface UTSPromiseCallback0 {
    fun invoke()
}

internal object UTSMain {
    private var cached: Handler? = null
    /** A Handler on the current main Looper (re-created if the main Looper changes, e.g. between test sandboxes). */
    val handler: Handler
        @Synchronized get() {
            val main = Looper.getMainLooper()
            val h = cached
            if (h != null && h.looper === main) return h
            return Handler(main).also { cached = it }
        }
    fun isMain(): Boolean = Looper.myLooper() == Looper.getMainLooper()
    fun run(block: () -> Unit) { if (isMain()) block() else handler.post(block) }
}

open class UTSPromise<T>(executor: (resolve: (T) -> Unit, reject: (Any?) -> Unit) -> Unit) {
    @Volatile private var state = 0 // 0 pending, 1 fulfilled, 2 rejected
    @Volatile private var result: Any? = null
    private val handlers = ArrayList<() -> Unit>()

    init {
        try {
            executor({ v -> settle(1, v) }, { e -> settle(2, e) })
        } catch (e: Throwable) {
            settle(2, e)
        }
    }

    private fun settle(s: Int, v: Any?) {
        // Only a UTSPromise is adopted; in JS any object with a then method is followed, but here
        // such an object becomes the plain fulfilled value.
        if (s == 1 && v is UTSPromise<*>) {
            if (v === this) { settle(2, IllegalStateException("promise resolved with itself")); return }
            v.subscribe({ settle(1, it) }, { settle(2, it) })
            return
        }
        val toRun: List<() -> Unit>
        synchronized(this) {
            if (state != 0) return
            state = s; result = v
            toRun = ArrayList(handlers); handlers.clear()
        }
        // Unlike a JS Promise, whose reactions always wait for a later microtask, settling on the
        // main thread runs the queued handlers before settle returns.
        if (toRun.isNotEmpty()) UTSMain.run { for (h in toRun) h() }
    }

    private fun subscribe(onOk: (Any?) -> Unit, onErr: (Any?) -> Unit) {
        val h = { if (state == 1) onOk(result) else onErr(result) }
        synchronized(this) {
            if (state == 0) { handlers.add(h); return }
        }
        UTSMain.run(h)
    }

    /** Derives a promise settled by [onOk]/[onErr] (each returns the next value; a thrown error rejects). */
    @Suppress("UNCHECKED_CAST")
    private fun <R> chain(onOk: ((Any?) -> Any?)?, onErr: ((Any?) -> Any?)?): UTSPromise<R> {
        return UTSPromise { resolve, reject ->
            subscribe({ v ->
                if (onOk == null) resolve(v as R)
                else try { resolve(onOk(v) as R) } catch (e: Throwable) { reject(e) }
            }, { e ->
                if (onErr == null) reject(e)
                else try { resolve(onErr(e) as R) } catch (t: Throwable) { reject(t) }
            })
        }
    }

    @Suppress("UNCHECKED_CAST")
    fun <R> then(onFulfilled: (T) -> R): UTSPromise<R> = chain({ onFulfilled(it as T) }, null)
    fun <R> then(onFulfilled: () -> R): UTSPromise<R> = chain({ onFulfilled() }, null)
    @Suppress("UNCHECKED_CAST")
    fun <R> then(onFulfilled: (T) -> R, onRejected: ((Any?) -> R)?): UTSPromise<R> =
        chain({ onFulfilled(it as T) }, onRejected?.let { f -> { e: Any? -> f(e) } })

    fun `catch`(onRejected: (Any?) -> Unit): UTSPromise<T> = chain(null) { onRejected(it) }
    /** For handlers declared `fun(err: Any)`. */
    @JvmName("catchNonNull")
    fun `catch`(onRejected: (Any) -> Unit): UTSPromise<T> = chain(null) { onRejected(it ?: Unit) }
    fun `catch`(onRejected: UTSPromiseCallback0): UTSPromise<T> = chain(null) { onRejected.invoke() }
    /** Spelling the app's VoiceEditor uses. */
    fun catch__3(onRejected: (Any?) -> Unit): UTSPromise<T> = `catch`(onRejected)

    fun `finally`(onFinally: () -> Unit): UTSPromise<T> {
        return UTSPromise { resolve, reject ->
            subscribe({ v ->
                try { onFinally(); @Suppress("UNCHECKED_CAST") resolve(v as T) } catch (e: Throwable) { reject(e) }
            }, { e ->
                try { onFinally(); reject(e) } catch (t: Throwable) { reject(t) }
            })
        }
    }
    /** Spelling the app's VoiceEditor uses. */
    fun finally_(onFinally: () -> Unit): UTSPromise<T> = `finally`(onFinally)

    companion object {
        fun <T> resolve(value: T): UTSPromise<T> = UTSPromise { res, _ -> res(value) }
        fun resolve(): UTSPromise<Unit> = UTSPromise { res, _ -> res(Unit) }
        fun <T> reject(reason: Any?): UTSPromise<T> = UTSPromise { _, rej -> rej(reason) }
        fun <T> all(promises: List<UTSPromise<T>>): UTSPromise<UTSArray<T>> = UTSPromise { res, rej ->
            val out = arrayOfNulls<Any?>(promises.size)
            var left = promises.size
            if (left == 0) res(UTSArray())
            promises.forEachIndexed { i, p ->
                p.subscribe({ v ->
                    out[i] = v
                    if (--left == 0) { @Suppress("UNCHECKED_CAST") res(UTSArray(out.toList() as List<T>)) }
                }, { e -> rej(e) })
            }
        }
    }
}
