// Stand-in for the uni-app x Vue runtime (io.dcloud.uniapp.vue): reactivity — effects keyed by (target, key),
// ref/reactive/computed/watch/effectScope, the UTSReactiveObject wrappers' _tRG/_tRS hooks, and the main-looper scheduler.
@file:Suppress("UNCHECKED_CAST", "unused")

package io.dcloud.uniapp.vue

import android.os.Handler
import android.os.Looper
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import java.lang.ref.WeakReference
import java.util.IdentityHashMap
import java.util.WeakHashMap

// ---------------------------------------------------------------- effects, track / trigger

/** The subscribers of one (target, key). */
class Dep internal constructor(internal val target: Any? = null, internal val key: String? = null) {
    internal val effects = LinkedHashSet<ReactiveEffect>()
}

open class ReactiveEffect(internal val fn: () -> Any?, internal var scheduler: (() -> Unit)? = null) {
    internal val deps = ArrayList<Dep>()
    var active = true
        internal set
    internal var onStop: (() -> Unit)? = null

    init {
        installUtsHooks()
        activeEffectScope?.effects?.add(this)
    }

    fun run(): Any? {
        if (!active) return fn()
        cleanup()
        val prev = activeEffect
        val prevPaused = trackPaused
        activeEffect = this
        trackPaused = 0
        try { return fn() } finally { activeEffect = prev; trackPaused = prevPaused }
    }

    internal fun cleanup() {
        for (d in deps) {
            d.effects.remove(this)
            if (d.effects.isEmpty() && d.target != null) {
                val m = targetMap[d.target]
                if (m != null && m[d.key] === d) { m.remove(d.key); if (m.isEmpty()) targetMap.remove(d.target) }
            }
        }
        deps.clear()
    }

    fun stop() {
        if (active) { cleanup(); active = false; onStop?.invoke() }
    }
}

internal var activeEffect: ReactiveEffect? = null
private var trackPaused = 0
private val targetMap = IdentityHashMap<Any, HashMap<String, Dep>>()

internal fun trackDep(dep: Dep) {
    val e = activeEffect ?: return
    if (trackPaused > 0) return
    if (dep.effects.add(e)) e.deps.add(dep)
}

internal fun triggerDep(dep: Dep) {
    if (dep.effects.isEmpty()) return
    for (e in dep.effects.toList()) {
        if (e === activeEffect || !e.active) continue
        val s = e.scheduler
        if (s != null) s() else e.run()
    }
}

/** Record that the running effect read [key] of [target]. */
fun track(target: Any, key: String) {
    if (activeEffect == null || trackPaused > 0) return
    val m = targetMap.getOrPut(target) { HashMap() }
    trackDep(m.getOrPut(key) { Dep(target, key) })
}

/** Tell every effect that read [key] (and "*" readers when [key] is "*") of [target] that it changed. */
fun trigger(target: Any, key: String) {
    val m = targetMap[target] ?: return
    m[key]?.let { triggerDep(it) }
    if (key != "*") m["*"]?.let { triggerDep(it) }
}

internal inline fun <R> untracked(block: () -> R): R {
    trackPaused++
    try { return block() } finally { trackPaused-- }
}

/** JS Object.is-like change test: numbers by value, strings/booleans by value, the rest by identity. */
internal fun hasChanged(a: Any?, b: Any?): Boolean = when {
    a is Number && b is Number -> {
        val x = a.toDouble(); val y = b.toDouble()
        // x == y on these primitive doubles counts 0.0 and -0.0 as equal, so moving between them
        // triggers nothing. JS Object.is, which Vue's hasChanged uses, treats them as different.
        !(x == y || (x.isNaN() && y.isNaN()))
    }
    a is String || a is Boolean || a is Char -> a != b
    else -> a !== b
}

private var hooksInstalled = false
internal fun installUtsHooks() {
    if (hooksInstalled) return
    hooksInstalled = true
    installJsonHooks()
}

// ---------------------------------------------------------------- effect scopes

internal var activeEffectScope: EffectScope? = null

open class EffectScope internal constructor(detached: Boolean = false) {
    internal val effects = ArrayList<ReactiveEffect>()
    internal val cleanups = ArrayList<() -> Unit>()
    internal val scopes = ArrayList<EffectScope>()
    var active = true
        internal set

    init { if (!detached) activeEffectScope?.scopes?.add(this) }

    open fun <T> run(fn: () -> T): T? {
        if (!active) return null
        val prev = activeEffectScope
        activeEffectScope = this
        try { return fn() } finally { activeEffectScope = prev }
    }

    open fun stop() {
        if (!active) return
        active = false
        for (e in effects.toList()) e.stop()
        for (s in scopes.toList()) s.stop()
        for (c in cleanups.toList()) c()
        effects.clear(); scopes.clear(); cleanups.clear()
    }
}

fun effectScope(detached: Boolean = false): EffectScope = EffectScope(detached)
fun getCurrentScope(): EffectScope? = activeEffectScope
fun onScopeDispose(fn: () -> Unit) { activeEffectScope?.cleanups?.add(fn) }

// ---------------------------------------------------------------- scheduler (main looper)

internal class SchedulerJob(val id: Int, val pre: Boolean, val run: () -> Unit) {
    var queued = false
    var active = true
}

/** Errors thrown by renders, watchers and hooks run by the scheduler (they are printed and kept here). */
val vueErrors: MutableList<Throwable> = ArrayList()

internal fun reportError(e: Throwable, where: String) {
    vueErrors.add(e)
    System.err.println("[vue] error in $where: $e")
    e.printStackTrace()
}

internal object Scheduler {
    private val handlerOrNull: Handler? by lazy { Looper.getMainLooper()?.let { Handler(it) } }
    /** Posts to the main looper (without one, e.g. in a plain JVM, work waits for flushJobs()). */
    fun post(fn: () -> Unit) { handlerOrNull?.post(fn) }
    val queue = ArrayList<SchedulerJob>()
    val postCbs = ArrayList<() -> Unit>()
    var posted = false
    var flushing = false

    fun queueJob(job: SchedulerJob) {
        if (Looper.getMainLooper() != null && Looper.myLooper() !== Looper.getMainLooper()) { post { queueJob(job) }; return }
        if (job.queued) return
        job.queued = true
        queue.add(job)
        schedule()
    }

    fun schedule() {
        if (posted || flushing) return
        posted = true
        post { flush() }
    }

    fun flush() {
        posted = false
        if (flushing) return
        flushing = true
        try {
            var guard = 0
            while (queue.isNotEmpty() || postCbs.isNotEmpty()) {
                while (queue.isNotEmpty()) {
                    var best = 0
                    for (i in 1 until queue.size) {
                        val a = queue[i]; val b = queue[best]
                        if (a.id < b.id || (a.id == b.id && a.pre && !b.pre)) best = i
                    }
                    val job = queue.removeAt(best)
                    job.queued = false
                    if (!job.active) continue
                    if (++guard > 10000) { queue.clear(); reportError(IllegalStateException("update loop"), "scheduler"); break }
                    try { job.run() } catch (e: Throwable) { reportError(e, "scheduler job") }
                }
                if (postCbs.isNotEmpty()) {
                    val cbs = ArrayList(postCbs); postCbs.clear()
                    for (cb in cbs) try { cb() } catch (e: Throwable) { reportError(e, "nextTick") }
                }
            }
        } finally { flushing = false }
    }
}

/** Runs every pending render / watcher job now (they otherwise run on the next main-looper turn). */
fun flushJobs() = Scheduler.flush()

/** Runs [fn] after the pending update has been applied. */
fun nextTick(fn: (() -> Unit)? = null) {
    if (fn == null) return
    if (Scheduler.posted || Scheduler.flushing) Scheduler.postCbs.add(fn)
    else if (Looper.getMainLooper() == null) Scheduler.postCbs.add(fn)
    else Scheduler.post { try { fn() } catch (e: Throwable) { reportError(e, "nextTick") } }
}

// ---------------------------------------------------------------- reactive objects (generated wrappers)

/** Base of the app's reactive data classes; `__v_create` builds their `...ReactiveObject` wrapper. */
open class UTSReactiveObject() {
    @JvmField internal var __v_proxyCache: Any? = null
    open fun __v_create(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): UTSReactiveObject? = this
}

/** Implemented by the generated `...ReactiveObject` wrappers. */
interface IUTSReactive<T> {
    var __v_raw: T
    var __v_isReadonly: Boolean
    var __v_isShallow: Boolean
    var __v_skip: Boolean
    fun __v_clone(__v_isReadonly: Boolean, __v_isShallow: Boolean, __v_skip: Boolean): IUTSReactive<T>
    fun __v_canSet(key: String): Boolean {
        if (__v_isReadonly) { System.err.println("[vue] set of readonly key \"$key\" ignored"); return false }
        return true
    }
    fun toJSON(): Any? = __v_raw
    fun toLog(): Any? = __v_raw
    fun toLogV2Simple(): Any? = __v_raw
}

/** Reactive getter hook of the wrappers: tracks (raw, key) and makes nested objects reactive. */
fun <T> _tRG(raw: Any, key: String, value: T, isReadonly: Boolean, isShallow: Boolean): T {
    if (!isReadonly) track(raw, key)
    if (isShallow) return value
    return toReactive(value, isReadonly) as T
}

/** _tRG with the raw type given explicitly: `_tRG<SpriteScene, String?>(..)`. */
@JvmName("_tRG2")
fun <R : Any, T> _tRG(raw: R, key: String, value: T, isReadonly: Boolean, isShallow: Boolean, vararg __unused: Unit): T =
    _tRG<T>(raw, key, value, isReadonly, isShallow)

/** Reactive setter hook of the wrappers (the new value is already stored). */
fun <T> _tRS(raw: Any, key: String, oldValue: T, value: T) {
    if (hasChanged(toRaw(oldValue), toRaw(value))) trigger(raw, key)
}

private val arrayProxies = WeakHashMap<UTSArray<*>, WeakReference<ReactiveUTSArray<*>>>()

/** reactive(x) for the types that have a reactive form; anything else is returned as it is. */
internal fun toReactive(v: Any?, readonly: Boolean = false): Any? {
    when (v) {
        null -> return null
        is ReactiveUTSArray<*> -> { v.__v_sync(); track(v.__v_raw, "*"); return v }
        is IUTSReactive<*> -> return v
        is UTSReactiveObject -> {
            // Each readonly call goes to __v_create again and stores nothing in __v_proxyCache.
            // Vue caches readonly proxies, so repeated readonly(x) calls there return the same
            // object.
            if (readonly) return v.__v_create(true, false, false) ?: v
            val c = v.__v_proxyCache
            if (c != null) return c
            val p = v.__v_create(false, false, false) ?: v
            if (p !== v) v.__v_proxyCache = p
            return p
        }
        is UTSArray<*> -> {
            installUtsHooks()
            var p = arrayProxies[v]?.get()
            if (p == null) {
                p = ReactiveUTSArray(v as UTSArray<Any?>)
                arrayProxies[v] = WeakReference(p)
            } else p.__v_sync()
            track(v, "*")
            return p
        }
        is UTSJSONObject -> { installUtsHooks(); return v }
        else -> return v
    }
}

fun <T> reactive(target: T): T = toReactive(target) as T
/**
 * This stub returns the target itself, so reading its root-level properties is never tracked. Vue
 * instead returns a shallow reactive proxy that tracks those root-level reads and triggers on
 * their writes.
 */
fun <T> shallowReactive(target: T): T = target
fun <T> readonly(target: T): T = toReactive(target, true) as T

fun <T> toRaw(v: T): T = when (v) {
    is ReactiveUTSArray<*> -> v.__v_raw as T
    is IUTSReactive<*> -> v.__v_raw as T
    else -> v
}

/**
 * This returns true for any IUTSReactive, including a wrapper whose __v_isReadonly is set. In Vue,
 * isReactive of a readonly proxy over a plain object is false.
 */
fun isReactive(v: Any?): Boolean = v is IUTSReactive<*> || v is ReactiveUTSArray<*>
/**
 * This stub returns the value unmarked, so a later reactive(), ref() or nested read still wraps
 * it. Vue's markRaw sets a skip flag so the object is never made reactive.
 */
fun <T> markRaw(v: T): T = v

/**
 * The reactive form of a UTSArray: a UTSArray whose elements are the reactive forms of the raw array's elements.
 * Writes go to the raw array (elements stored raw) and trigger; reads come from this mirror, re-synced whenever
 * the proxy is handed out again (ref.value, a wrapper getter, reactive()).
 */
class ReactiveUTSArray<E>(@JvmField val __v_raw: UTSArray<E>) : UTSArray<E>() {
    init { __v_fill() }

    private fun __v_fill() {
        super.clear()
        for (e in __v_raw) super.add(toReactive(e) as E)
    }

    fun __v_sync() {
        var same = super.size == __v_raw.size
        if (same) for (i in 0 until __v_raw.size) if (toRaw(super.get(i)) !== __v_raw.get(i) && hasChanged(toRaw(super.get(i)), __v_raw.get(i))) { same = false; break }
        if (!same) __v_fill()
    }

    private inline fun <R> write(block: () -> R): R {
        val r = block()
        __v_fill()
        trigger(__v_raw, "*")
        return r
    }

    private fun rawOf(e: E): E = toRaw(e)

    override fun add(element: E): Boolean = write { __v_raw.add(rawOf(element)) }
    override fun add(index: Int, element: E) = write { __v_raw.add(index, rawOf(element)) }
    override fun addAll(elements: Collection<E>): Boolean = write { __v_raw.addAll(elements.map { rawOf(it) }) }
    override fun addAll(index: Int, elements: Collection<E>): Boolean = write { __v_raw.addAll(index, elements.map { rawOf(it) }) }
    override fun set(index: Int, element: E): E = write { __v_raw.set(index, rawOf(element)) }
    override fun set(index: Number, value: E) { write { __v_raw.set(index, rawOf(value)) } }
    override fun removeAt(index: Int): E = write { __v_raw.removeAt(index) }
    override fun remove(element: E): Boolean = write { __v_raw.remove(rawOf(element)) }
    override fun removeAll(elements: Collection<E>): Boolean = write { __v_raw.removeAll(elements.map { rawOf(it) }.toSet()) }
    override fun retainAll(elements: Collection<E>): Boolean = write { __v_raw.retainAll(elements.map { rawOf(it) }.toSet()) }
    override fun clear() = write { __v_raw.clear() }
    override fun removeIf(filter: java.util.function.Predicate<in E>): Boolean = write { __v_raw.removeIf(filter) }
    override fun push(vararg items: E): Number = write { __v_raw.push(*items.map { rawOf(it) }.toTypedArray<Any?>() as Array<out E>) }
    override fun pop(): E? = write { __v_raw.pop() }.let { toReactive(it) as E? }
    override fun shift(): E? = write { __v_raw.shift() }.let { toReactive(it) as E? }
    override fun unshift(vararg items: E): Number = write { __v_raw.unshift(*items.map { rawOf(it) }.toTypedArray<Any?>() as Array<out E>) }
    override fun splice(start: Number, deleteCount: Number?, vararg items: E): UTSArray<E> =
        write { __v_raw.splice(start, deleteCount, *items.map { rawOf(it) }.toTypedArray<Any?>() as Array<out E>) }
    override fun sort(compareFn: ((E, E) -> Number)?): UTSArray<E> {
        val cmp = compareFn
        write { if (cmp == null) __v_raw.sort(null) else __v_raw.sort { a, b -> cmp(toReactive(a) as E, toReactive(b) as E) } }
        return this
    }
    override fun reverse(): UTSArray<E> { write { __v_raw.reverse() }; return this }
    override fun sort(c: Comparator<in E>?) { write { __v_raw.sortWith { a, b -> c?.compare(toReactive(a) as E, toReactive(b) as E) ?: 0 } } }
    override fun replaceAll(operator: java.util.function.UnaryOperator<E>) { write { __v_raw.replaceAll { rawOf(operator.apply(toReactive(it) as E)) } } }
    override var length: Number
        get() = size
        set(value) { write { __v_raw.length = value } }
}

// ---------------------------------------------------------------- refs

open class Ref<T> {
    internal val __dep = Dep()
    private var __raw: Any? = null
    private var __shallow = false

    constructor(value: T) : this(value, false)
    constructor(value: T, shallow: Boolean) {
        __shallow = shallow
        __raw = if (shallow) value else toRaw(value)
        if (!shallow) toReactive(__raw)
    }

    open var value: T
        get() {
            trackDep(__dep)
            return (if (__shallow) __raw else toReactive(__raw)) as T
        }
        set(v) {
            val nv = if (__shallow) v else toRaw(v)
            if (hasChanged(nv, __raw)) {
                __raw = nv
                if (!__shallow) untracked { toReactive(nv) }
                triggerDep(__dep)
            }
        }

    override fun toString(): String = "Ref(${__raw})"
}

fun <T> ref(value: T): Ref<T> { installUtsHooks(); return Ref(value) }
fun <T> ref(): Ref<T?> = Ref(null)
fun <T> shallowRef(value: T): Ref<T> = Ref(value, true)
fun isRef(v: Any?): Boolean = v is Ref<*>
fun <T> unref(ref: Ref<T>): T = ref.value
/** `unref<Session>(ref<Session?>(..))`. */
@JvmName("unrefNullable")
fun <T> unref(ref: Ref<T?>, vararg __unused: Unit): T? = ref.value
fun <T> unref(v: T): T = if (v is Ref<*>) (v as Ref<Any?>).value as T else v
fun triggerRef(r: Ref<*>) = triggerDep(r.__dep)

/** A ref whose value follows a getter (lazily recomputed after any dependency changed). */
open class ComputedRef<T>(private val getter: () -> T, private val setter: ((T) -> Unit)? = null) : Ref<T>(null as T, true) {
    private var dirty = true
    private var cached: T? = null
    private val effect = ReactiveEffect({ getter() }) {
        if (!dirty) { dirty = true; triggerDep(__dep) }
    }

    override var value: T
        get() {
            trackDep(__dep)
            if (dirty) { dirty = false; cached = effect.run() as T }
            return cached as T
        }
        set(v) { setter?.invoke(v) ?: System.err.println("[vue] computed value is readonly") }
}

typealias WritableComputedRef<T> = ComputedRef<T>

fun <T> computed(getter: () -> T): ComputedRef<T> = ComputedRef(getter)
fun <T> computed(getter: () -> T, setter: (T) -> Unit): ComputedRef<T> = ComputedRef(getter, setter)

// ---------------------------------------------------------------- watch

open class WatchOptions(
    open var deep: Boolean? = null,
    open var immediate: Boolean? = null,
    open var flush: String? = null,
    open var once: Boolean? = null,
)

fun interface WatchCallback1<T> { fun invoke(value: T) }
fun interface WatchCallback2<T> { fun invoke(value: T, oldValue: T?) }

/** Stops a watcher. */
typealias WatchStopHandle = () -> Unit

fun <T> watch(source: () -> T, cb: (T, T?) -> Unit, options: WatchOptions? = null): WatchStopHandle =
    doWatch(source, { n, o -> cb(n as T, o as T?) }, options)

fun <T> watch(source: () -> T, cb: () -> Unit, options: WatchOptions? = null): WatchStopHandle =
    doWatch(source, { _, _ -> cb() }, options)

fun <T> watch(source: () -> T, cb: WatchCallback1<T>, options: WatchOptions? = null): WatchStopHandle =
    doWatch(source, { n, _ -> cb.invoke(n as T) }, options)

/** A source typed wider than the callback (`fun(): Any?` with `fun(d: MateDevice?, o: MateDevice?)`). */
@JvmName("watchWide")
fun <T> watch(source: () -> Any?, cb: WatchCallback2<T>, options: WatchOptions? = null, vararg __unused: Unit): WatchStopHandle =
    doWatch(source, { n, o -> cb.invoke(n as T, o as T?) }, options)

fun <T> watch(source: Ref<T>, cb: (T, T?) -> Unit, options: WatchOptions? = null): WatchStopHandle =
    doWatch(source, { n, o -> cb(n as T, o as T?) }, options)

fun <T> watch(source: Ref<T>, cb: () -> Unit, options: WatchOptions? = null): WatchStopHandle =
    doWatch(source, { _, _ -> cb() }, options)

fun <T> watch(source: Ref<T>, cb: WatchCallback1<T>, options: WatchOptions? = null): WatchStopHandle =
    doWatch(source, { n, _ -> cb.invoke(n as T) }, options)

/** Watching a reactive object / array or a list of sources (named so it cannot capture the calls above). */
fun watchSource(source: Any?, cb: (Any?, Any?) -> Unit, options: WatchOptions? = null): WatchStopHandle =
    doWatch(source, cb, options)

fun watchEffect(effect: () -> Unit, options: WatchOptions? = null): WatchStopHandle = doWatch({ effect() }, null, options)

private object Unset

internal fun doWatch(source: Any?, cb: ((Any?, Any?) -> Unit)?, options: WatchOptions?): WatchStopHandle {
    installUtsHooks()
    var deep = options?.deep == true
    val getter: () -> Any? = when (source) {
        is Ref<*> -> ({ source.value })
        is Function0<*> -> ({ source.invoke() })
        is ReactiveUTSArray<*>, is IUTSReactive<*> -> { deep = true; ({ source }) }
        is List<*> -> ({ UTSArray<Any?>().also { r -> for (s in source) r.add(if (s is Ref<*>) s.value else if (s is Function0<*>) s.invoke() else s) } })
        else -> ({ source })
    }
    val finalGetter: () -> Any? = if (deep) ({ val v = getter(); traverse(v, IdentityHashMap()); v }) else getter
    val ins = currentInstance
    var old: Any? = Unset
    lateinit var effect: ReactiveEffect
    val job = {
        if (effect.active) {
            if (cb != null) {
                val nv = effect.run()
                val changed = deep || (source is List<*> && !(source is ReactiveUTSArray<*>) && listChanged(nv, old)) ||
                        (source !is List<*> && hasChanged(nv, old))
                if (changed) {
                    val o = if (old === Unset) null else old
                    old = nv
                    cb(nv, o)
                    if (options?.once == true) effect.stop()
                }
            } else effect.run()
        }
    }
    val schedJob = SchedulerJob(ins?.uid ?: -1, true) { job() }
    effect = ReactiveEffect(finalGetter) {
        // Any flush other than "sync", including "post", queues the job as a pre job ordered by
        // the instance uid. In Vue, flush: 'post' watchers run after the component updates of the
        // same flush.
        if (options?.flush == "sync") job() else Scheduler.queueJob(schedJob)
    }
    effect.onStop = { schedJob.active = false }
    if (cb != null) {
        if (options?.immediate == true) job() else old = effect.run()
    } else effect.run()
    return { effect.stop() }
}

private fun listChanged(a: Any?, b: Any?): Boolean {
    if (a !is List<*> || b !is List<*> || a.size != b.size) return true
    for (i in a.indices) if (hasChanged(a[i], b[i])) return true
    return false
}

/** Deep read of a value so a deep watcher depends on everything inside it. */
internal fun traverse(v: Any?, seen: IdentityHashMap<Any, Boolean>) {
    if (v == null || v is String || v is Number || v is Boolean || v is Function<*>) return
    if (seen.put(v, true) != null) return
    when (v) {
        is Ref<*> -> traverse(v.value, seen)
        is ReactiveUTSArray<*> -> { track(v.__v_raw, "*"); for (e in v) traverse(e, seen) }
        is IUTSReactive<*> -> {
            val raw = v.__v_raw ?: return
            for ((name, f) in io.dcloud.uts.UTSReflect.fields(raw.javaClass)) {
                track(raw, name)
                traverse(toReactive(f.get(raw)), seen)
            }
        }
        is UTSReactiveObject -> traverse(toReactive(v), seen)
        is UTSArray<*> -> traverse(toReactive(v), seen)
        is UTSJSONObject -> { for (k in UTSJSONObject.keys(v)) traverse(v[k], seen) }
        is Map<*, *> -> for (e in v.values) traverse(e, seen)
        else -> {}
    }
}
