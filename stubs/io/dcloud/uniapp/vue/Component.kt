// Stand-in for the uni-app x Vue runtime (io.dcloud.uniapp.vue): components (CreateVueComponent, VueComponent,
// ComponentInternalInstance), setup, props/emit/slots/expose, lifecycle hooks, provide/inject, the app, mount and patch.
@file:Suppress("UNCHECKED_CAST", "unused", "PropertyName")

package io.dcloud.uniapp.vue

import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import kotlin.reflect.KClass

// ---------------------------------------------------------------- registration descriptor

/**
 * What the app's `Gen...Class` values are: `CreateVueComponent(GenComponentsAppTimeAppTime::class, "app-time")`.
 * The Gen class's companion members (setup, props, emits, inheritAttrs, components, styles) are read by reflection.
 */
open class CreateVueComponent(val type: KClass<out VueComponent>, name: String? = null) {
    val name: String = name ?: type.java.simpleName

    private val companion: Any? by lazy {
        try { type.java.getDeclaredField("Companion").also { it.isAccessible = true }.get(null) } catch (e: Throwable) { null }
    }

    private fun read(prop: String): Any? {
        val c = companion ?: return null
        val getter = "get" + prop.replaceFirstChar { it.uppercaseChar() }
        return try { c.javaClass.getMethod(getter).invoke(c) } catch (e: NoSuchMethodException) { null }
    }

    val setup: Any? by lazy { read("setup") }
    val props: kotlin.collections.Map<String, Any?> by lazy { (read("props") as? kotlin.collections.Map<String, Any?>) ?: emptyMap() }
    val emits: kotlin.collections.Map<String, Any?> by lazy {
        when (val e = read("emits")) {
            is kotlin.collections.Map<*, *> -> e as kotlin.collections.Map<String, Any?>
            is List<*> -> e.associate { it.toString() to null }
            else -> emptyMap()
        }
    }
    val inheritAttrs: Boolean by lazy { read("inheritAttrs") != false }
    val components: kotlin.collections.Map<String, CreateVueComponent> by lazy { (read("components") as? kotlin.collections.Map<String, CreateVueComponent>) ?: emptyMap() }
    val styles: Any? by lazy { read("styles") }

    /** Builds the Gen class around [ins] (ctor (ComponentInternalInstance) or, for pages, (ComponentInternalInstance, String?)). */
    internal fun instantiate(ins: ComponentInternalInstance): VueComponent {
        val ctors = type.java.declaredConstructors
        val c2 = ctors.firstOrNull { it.parameterCount == 2 && it.parameterTypes[0].isAssignableFrom(ComponentInternalInstance::class.java) && it.parameterTypes[1] == String::class.java }
        val c1 = ctors.firstOrNull { it.parameterCount == 1 && it.parameterTypes[0].isAssignableFrom(ComponentInternalInstance::class.java) }
        try {
            return when {
                c1 != null -> { c1.isAccessible = true; c1.newInstance(ins) as VueComponent }
                c2 != null -> { c2.isAccessible = true; c2.newInstance(ins, "") as VueComponent }
                else -> throw IllegalStateException("no (ComponentInternalInstance) constructor on ${type.java.name}")
            }
        } catch (e: java.lang.reflect.InvocationTargetException) { throw e.targetException }
    }

    override fun toString(): String = "CreateVueComponent($name)"
}

// ---------------------------------------------------------------- instances

open class GenericComponentInstance internal constructor()

private var uidCounter = 0

/** The instance behind a component; its [proxy] is the Gen class object. */
open class ComponentInternalInstance internal constructor(
    val type: CreateVueComponent,
    val parent: ComponentInternalInstance?,
    val appContext: VueApp?,
) : GenericComponentInstance() {
    val uid: Int = uidCounter++
    var proxy: VueComponent? = null
        internal set
    val renderCache: UTSArray<Any?> = UTSArray()
    /** Declared props (reactive). */
    val props: Map<String, Any?> = PropsMap()
    /** Undeclared props given by the parent (class, style, listeners...). */
    val attrs: Map<String, Any?> = Map()
    val slots: Map<String, Any?> = Map()
    val refs: Map<String, Any?> = Map()
    val exposed: Map<String, Any?> = Map()
    val provides: Map<String, Any?> = Map()
    /** The component node in the parent's tree (null for roots). */
    var vnode: VNode? = null
        internal set
    /** The rendered tree. */
    var subTree: VNode? = null
        internal set
    var isMounted = false
        internal set
    var isUnmounted = false
        internal set
    /** The props as given by the parent node (raw keys, listeners included). */
    var rawProps: kotlin.collections.Map<String, Any?> = emptyMap()
        internal set
    internal val scope = EffectScope(true)
    internal var render: (() -> Any?)? = null
    internal val hooks = HashMap<String, ArrayList<Function<*>>>()
    internal var effect: ReactiveEffect? = null
    internal var job: SchedulerJob? = null
    internal val defaulted = HashSet<String>()

    /** Calls the parent's `on<Event>` handler(s) with [args]. */
    fun emit(event: String, vararg args: Any?) {
        val h = rawProps[toHandlerKey(event)] ?: rawProps["on" + capitalize(event)] ?: rawProps[toHandlerKey(camelize(event))]
        if (h != null) callFunction(h, *args)
    }

    /** `expose(map)`: what the parent sees through `$exposed` / a template ref. */
    val expose: (Map<String, Any?>) -> Unit = { m -> exposed.putAll(m) }

    /** Runs [name] hooks (registration order) with [args]; returns their results (errors are reported, result null). */
    fun callHook(name: String, vararg args: Any?): List<Any?> {
        val list = hooks[name] ?: return emptyList()
        val out = ArrayList<Any?>()
        for (h in list.toList()) out.add(withInstance(this) {
            try { callFunction(h, *args) } catch (e: Throwable) { reportError(e, "$name hook of ${type.name}"); null }
        })
        return out
    }

    fun hasHook(name: String): Boolean = hooks[name]?.isNotEmpty() == true

    /** Re-renders now (normally done by the scheduler). */
    fun update() { job?.let { if (it.active) it.run() } }

    override fun toString(): String = "Instance(${type.name}#$uid)"
}

/** `$props`: a Map whose reads are tracked and whose writes trigger. */
class PropsMap internal constructor() : Map<String, Any?>() {
    override fun get(key: String): Any? { track(this, key); return super.get(key) }
    override fun containsKey(key: String): Boolean { track(this, key); return super.containsKey(key) }
    override fun put(key: String, value: Any?): Any? {
        val had = super.containsKey(key)
        val old = super.put(key, value)
        if (!had || hasChanged(old, value)) trigger(this, key)
        return old
    }
}

class SetupContext internal constructor(private val ins: ComponentInternalInstance) {
    val expose: (Map<String, Any?>) -> Unit get() = ins.expose
    val attrs: Map<String, Any?> get() = ins.attrs
    val slots: Map<String, Any?> get() = ins.slots
    val emit: (String, Array<out Any?>) -> Unit get() = { e, a -> ins.emit(e, *a) }
}

/** Base of every Gen component class. Its own members all start with `$` (subclasses own the plain names). */
open class VueComponent(__ins: GenericComponentInstance) {
    val `$`: ComponentInternalInstance = __ins as ComponentInternalInstance
    val `$props`: Map<String, Any?> get() = `$`.props
    val `$attrs`: Map<String, Any?> get() = `$`.attrs
    val `$slots`: Map<String, Any?> get() = `$`.slots
    val `$refs`: Map<String, Any?> get() = `$`.refs
    val `$exposed`: Map<String, Any?> get() = `$`.exposed
    val `$parent`: VueComponent? get() = `$`.parent?.proxy
    val `$root`: VueComponent? get() = `$`.appContext?.rootInstance?.proxy
    /** The root element object of the rendered tree (or its node). */
    val `$el`: Any? get() = `$`.subTree?.let { firstElement(it) }?.let { it.el ?: it }
    val `$options`: CreateVueComponent get() = `$`.type
    open fun `$render`(): Any? = null
    fun `$emit`(event: String, vararg args: Any?) = `$`.emit(event, *args)
    fun `$nextTick`(fn: () -> Unit) = nextTick(fn)
    fun `$forceUpdate`() { `$`.job?.let { Scheduler.queueJob(it) } }

    init {
        `$`.proxy = this
    }
}

private fun firstElement(v: VNode): VNode? {
    if (v.isElement) return v
    if (v.isComponent) return v.component?.subTree?.let { firstElement(it) }
    for (c in v.children) firstElement(c)?.let { return it }
    return null
}

// ---------------------------------------------------------------- current instance

/** The instance whose setup (or hook) is running. */
@get:JvmName("currentInstanceValue")
@set:JvmName("currentInstanceValue")
var currentInstance: ComponentInternalInstance? = null
internal var currentRenderingInstance: ComponentInternalInstance? = null

fun getCurrentInstance(): ComponentInternalInstance? = currentInstance ?: currentRenderingInstance

internal inline fun <R> withInstance(ins: ComponentInternalInstance?, block: () -> R): R {
    val prev = currentInstance
    currentInstance = ins
    try { return block() } finally { currentInstance = prev }
}

// ---------------------------------------------------------------- hooks

/** Registers a named hook on [target] (default: the instance in setup). Used for Vue's and the pages' hooks. */
fun injectHook(name: String, hook: Function<*>, target: ComponentInternalInstance? = getCurrentInstance()) {
    if (target == null) { System.err.println("[vue] $name called outside setup"); return }
    target.hooks.getOrPut(name) { ArrayList() }.add(hook)
}

fun onBeforeMount(hook: () -> Unit, target: ComponentInternalInstance? = getCurrentInstance()) = injectHook("beforeMount", hook, target)
fun onMounted(hook: () -> Unit, target: ComponentInternalInstance? = getCurrentInstance()) = injectHook("mounted", hook, target)
fun onBeforeUpdate(hook: () -> Unit, target: ComponentInternalInstance? = getCurrentInstance()) = injectHook("beforeUpdate", hook, target)
fun onUpdated(hook: () -> Unit, target: ComponentInternalInstance? = getCurrentInstance()) = injectHook("updated", hook, target)
fun onBeforeUnmount(hook: () -> Unit, target: ComponentInternalInstance? = getCurrentInstance()) = injectHook("beforeUnmount", hook, target)
fun onUnmounted(hook: () -> Unit, target: ComponentInternalInstance? = getCurrentInstance()) = injectHook("unmounted", hook, target)
fun onActivated(hook: () -> Unit, target: ComponentInternalInstance? = getCurrentInstance()) = injectHook("activated", hook, target)
fun onDeactivated(hook: () -> Unit, target: ComponentInternalInstance? = getCurrentInstance()) = injectHook("deactivated", hook, target)

/**
 * Calls a function value of any arity (0..5) with [args]: extra args are dropped, missing ones are null.
 * A List of functions calls each one (the last result is returned).
 */
fun callFunction(fn: Any?, vararg args: Any?): Any? {
    fun a(i: Int) = if (i < args.size) args[i] else null
    return when (fn) {
        null -> null
        is List<*> -> { var r: Any? = null; for (f in fn.toList()) r = callFunction(f, *args); r }
        is Function0<*> -> fn.invoke()
        is Function1<*, *> -> (fn as (Any?) -> Any?).invoke(a(0))
        is Function2<*, *, *> -> (fn as (Any?, Any?) -> Any?).invoke(a(0), a(1))
        is Function3<*, *, *, *> -> (fn as (Any?, Any?, Any?) -> Any?).invoke(a(0), a(1), a(2))
        is Function4<*, *, *, *, *> -> (fn as (Any?, Any?, Any?, Any?) -> Any?).invoke(a(0), a(1), a(2), a(3))
        is Function5<*, *, *, *, *, *> -> (fn as (Any?, Any?, Any?, Any?, Any?) -> Any?).invoke(a(0), a(1), a(2), a(3), a(4))
        is WatchCallback1<*> -> (fn as WatchCallback1<Any?>).invoke(a(0))
        else -> throw IllegalArgumentException("not a function: $fn")
    }
}

// ---------------------------------------------------------------- provide / inject / model / refs

fun provide(key: String, value: Any?) {
    val ins = getCurrentInstance() ?: run { System.err.println("[vue] provide outside setup"); return }
    ins.provides.put(key, value)
}

private object NotFound

private fun lookupInject(key: String): Any? {
    val ins = getCurrentInstance()
    var p = ins?.parent
    while (p != null) {
        if (p.provides.containsKey(key)) return p.provides[key]
        p = p.parent
    }
    val app = ins?.appContext ?: currentApp
    if (app != null && app.provides.containsKey(key)) return app.provides[key]
    val root = app?.rootInstance
    if (root != null && root !== ins && root.provides.containsKey(key)) return root.provides[key]
    return NotFound
}

fun inject(key: String): Any? = lookupInject(key).let { if (it === NotFound) { System.err.println("[vue] injection \"$key\" not found"); null } else it }
fun inject(key: String, defaultValue: Any?): Any? = lookupInject(key).let { if (it === NotFound) defaultValue else it }
fun injectWithoutGeneric(key: String): Any? = inject(key)
fun injectWithoutGeneric(key: String, defaultValue: Any?): Any? = inject(key, defaultValue)
fun hasInjectionContext(): Boolean = getCurrentInstance() != null

/** v-model on a component: reads the prop, and writing emits `update:<name>` (kept locally when not bound). */
fun <T> useModel(props: Map<String, Any?>, name: String): Ref<T> {
    val ins = getCurrentInstance()!!
    return ModelRef(ins, props, name)
}

private class ModelRef<T>(val ins: ComponentInternalInstance, val props: Map<String, Any?>, val name: String) : Ref<T>(props[name] as T, true) {
    private val local = Ref<Any?>(props[name], true)
    private fun bound() = ins.rawProps.containsKey(name) || ins.rawProps.containsKey(hyphenate(name))
    override var value: T
        get() = (if (bound()) props[name] else local.value) as T
        set(v) {
            if (!hasChanged(v, value)) return
            if (!bound()) local.value = v
            ins.emit("update:$name", v)
        }
}

/** `ref` setter of a component's exposed values: `setRefValue($exposed, "toast", v)`. */
fun setRefValue(target: Any?, key: String, value: Any?) {
    val m = target as? MutableMap<String, Any?> ?: return
    val cur = m[key]
    if (cur is Ref<*>) (cur as Ref<Any?>).value = value else m[key] = value
}

/** `v-model` write into a local: sets `ref.value` when [ref] is a Ref. */
fun trySetRefValue(ref: Any?, value: Any?) {
    if (ref is Ref<*>) (ref as Ref<Any?>).value = value
}

// ---------------------------------------------------------------- app

open class VuePlugin(val install: (app: VueApp) -> Unit)

fun definePlugin(plugin: VuePlugin): VuePlugin = plugin

open class VueAppConfig {
    val globalProperties: Map<String, Any?> = Map()
    var errorHandler: ((Any?, VueComponent?, String) -> Unit)? = null
}

/** The last app made by createApp. */
var currentApp: VueApp? = null

open class VueApp(val rootComponent: CreateVueComponent) {
    val config = VueAppConfig()
    val provides: Map<String, Any?> = Map()
    val components: Map<String, CreateVueComponent> = Map()
    var rootInstance: ComponentInternalInstance? = null
        internal set

    init { currentApp = this }

    fun use(plugin: Any?, vararg options: Any?): VueApp {
        when (plugin) {
            is VuePlugin -> plugin.install(this)
            is Function<*> -> callFunction(plugin, this, *options)
            null -> {}
            else -> try { plugin.javaClass.getMethod("install", VueApp::class.java).invoke(plugin, this) } catch (e: NoSuchMethodException) {
                System.err.println("[vue] app.use: not a plugin: $plugin")
            }
        }
        return this
    }

    fun provide(key: String, value: Any?): VueApp { provides.put(key, value); return this }

    fun component(name: String, comp: CreateVueComponent): VueApp { components.put(name, comp); return this }

    /** Creates and mounts the root component once; returns its instance (extra args are ignored). */
    fun mount(vararg args: Any?): ComponentInternalInstance {
        rootInstance?.let { return it }
        val ins = mountComponent(rootComponent, null, this)
        rootInstance = ins
        return ins
    }

    fun unmount() { rootInstance?.let { unmountComponent(it) }; rootInstance = null }
}

fun createApp(rootComponent: CreateVueComponent): VueApp = VueApp(rootComponent)
fun createSSRApp(rootComponent: CreateVueComponent): VueApp = VueApp(rootComponent)

// ---------------------------------------------------------------- mount / update / unmount

/**
 * Creates a root-level instance of [comp] (a page or the app), runs setup, then [afterSetup] (the framework fires
 * onLoad there), then beforeMount → render (children created and mounted) → mounted.
 */
fun mountComponent(
    comp: CreateVueComponent,
    props: kotlin.collections.Map<String, Any?>? = null,
    app: VueApp? = currentApp,
    afterSetup: ((ComponentInternalInstance) -> Unit)? = null,
): ComponentInternalInstance {
    installUtsHooks()
    val ins = ComponentInternalInstance(comp, null, app)
    val v = VNode(comp, props?.let { Map<String, Any?>().also { m -> m.putAll(it) } }, null)
    v.component = ins
    ins.vnode = v
    setupInstance(ins, v)
    afterSetup?.invoke(ins)
    mountInstance(ins)
    return ins
}

fun unmountComponent(ins: ComponentInternalInstance) = unmountInstance(ins)

private fun declaredType(opts: Any?): String = when (opts) {
    is kotlin.collections.Map<*, *> -> when (val t = opts["type"]) { is List<*> -> t.joinToString(","); null -> ""; else -> t.toString() }
    else -> ""
}

/** Fills declared props and attrs from the parent's raw props; returns true when attrs changed. */
internal fun resolveProps(ins: ComponentInternalInstance, raw: kotlin.collections.Map<String, Any?>, initial: Boolean): Boolean {
    ins.rawProps = raw
    val decl = ins.type.props
    val emits = ins.type.emits
    val seen = HashSet<String>()
    for ((k, v) in raw) {
        if (k == "key" || k == "ref" || k == "ref_key" || k == "ref_for") continue
        val ck = camelize(k)
        if (decl.containsKey(ck)) {
            seen.add(ck)
            var value = v
            if (declaredType(decl[ck]).contains("Boolean") && (v == "" || v == hyphenate(ck))) value = true
            ins.defaulted.remove(ck)
            ins.props.put(ck, value)
        }
    }
    for ((k, opts) in decl) {
        if (k in seen) continue
        if (!initial && k in ins.defaulted) continue
        val o = opts as? kotlin.collections.Map<String, Any?>
        val t = declaredType(o)
        var value: Any? = null
        if (o != null && o.containsKey("default")) {
            val d = o["default"]
            value = if (d is Function0<*> && !t.contains("Function")) d.invoke() else d
        } else if (t.contains("Boolean")) value = false
        ins.defaulted.add(k)
        ins.props.put(k, value)
    }
    val newAttrs = LinkedHashMap<String, Any?>()
    for ((k, v) in raw) {
        if (k == "key" || k == "ref" || k == "ref_key" || k == "ref_for") continue
        val ck = camelize(k)
        if (decl.containsKey(ck)) continue
        if (isOn(k)) {
            val ev = k.substring(2)
            val evLower = ev.replaceFirstChar { it.lowercaseChar() }
            if (emits.containsKey(evLower) || emits.containsKey(hyphenate(evLower)) || emits.containsKey(ev)) continue
        }
        newAttrs[k] = v
    }
    var changed = newAttrs.size != ins.attrs.size
    if (!changed) for ((k, v) in newAttrs) if (!ins.attrs.containsKey(k) || hasChanged(ins.attrs[k], v)) { changed = true; break }
    if (changed) { ins.attrs.clear(); ins.attrs.putAll(newAttrs) }
    return changed
}

internal fun setupInstance(ins: ComponentInternalInstance, v: VNode) {
    untracked {
        resolveProps(ins, v.props, true)
        v.slots?.let { ins.slots.putAll(it) }
        withInstance(ins) {
            ins.scope.run {
                val proxy = ins.type.instantiate(ins)
                val setup = ins.type.setup
                val result: Any? = when (setup) {
                    is Function2<*, *, *> -> (setup as (Any?, Any?) -> Any?).invoke(proxy, SetupContext(ins))
                    is Function1<*, *> -> (setup as (Any?) -> Any?).invoke(proxy)
                    else -> null
                }
                ins.render = if (result is Function0<*>) ({ result.invoke() }) else ({ proxy.`$render`() })
            }
        }
    }
}

private fun renderRoot(ins: ComponentInternalInstance): VNode {
    val prev = currentRenderingInstance
    currentRenderingInstance = ins
    try {
        val root = normalizeRoot(ins.render?.invoke())
        if (ins.type.inheritAttrs && ins.attrs.isNotEmpty()) mergeFallthrough(root, ins.attrs)
        return root
    } catch (e: Throwable) {
        reportError(e, "render of ${ins.type.name}")
        return VNode(COMMENT, null, "render error")
    } finally { currentRenderingInstance = prev }
}

internal fun mountInstance(ins: ComponentInternalInstance) {
    withInstance(ins) { ins.callHook("beforeMount") }
    val effect = ins.scope.run {
        ReactiveEffect({ renderRoot(ins) }) { ins.job?.let { Scheduler.queueJob(it) } }
    }!!
    ins.effect = effect
    ins.job = SchedulerJob(ins.uid, false) {
        if (!ins.isUnmounted) {
            withInstance(ins) { ins.callHook("beforeUpdate") }
            val next = effect.run() as VNode
            val prev = ins.subTree
            untracked { if (prev != null) patch(prev, next, ins) else mountNode(next, ins) }
            ins.subTree = next
            ins.vnode?.let { syncComponentRef(it) }
            withInstance(ins) { ins.callHook("updated") }
        }
    }
    val tree = effect.run() as VNode
    untracked { mountNode(tree, ins) }
    ins.subTree = tree
    ins.isMounted = true
    withInstance(ins) { ins.callHook("mounted") }
}

internal fun unmountInstance(ins: ComponentInternalInstance) {
    if (ins.isUnmounted) return
    withInstance(ins) { ins.callHook("beforeUnmount") }
    ins.scope.stop()
    ins.effect?.stop()
    ins.job?.active = false
    ins.subTree?.let { unmountNode(it) }
    ins.isUnmounted = true
    withInstance(ins) { ins.callHook("unmounted") }
}

// ---------------------------------------------------------------- patch

/** Element factory for template refs (set by the framework): creates the element object of a native node. */
var elementFactory: ((tag: String, node: VNode) -> Any?)? = null
/** Called once per native node when first mounted (set by the framework). */
var nodeMountedHook: ((node: VNode) -> Unit)? = null

private fun ensureEl(v: VNode): Any? {
    if (!v.elCreated) {
        v.elCreated = true
        v.el = elementFactory?.invoke(v.tag, v) ?: v
    }
    return v.el
}

private fun setTemplateRef(v: VNode, value: Any?) {
    val r = v.props["ref"] ?: return
    when (r) {
        is Ref<*> -> (r as Ref<Any?>).value = value
        is String -> (v.owner ?: return).refs.put(r, value)
        is Function<*> -> callFunction(r, value)
    }
}

private fun refTarget(v: VNode): Any? = if (v.isComponent) v.component?.proxy else ensureEl(v)

private fun syncComponentRef(v: VNode) {}

internal fun mountNode(v: VNode, parentIns: ComponentInternalInstance) {
    when {
        v.isComponent -> {
            val ins = ComponentInternalInstance(v.type as CreateVueComponent, parentIns, parentIns.appContext)
            v.component = ins
            ins.vnode = v
            try {
                setupInstance(ins, v)
            } catch (e: Throwable) {
                reportError(e, "setup of ${ins.type.name}")
                if (ins.render == null) ins.render = { null }
            }
            mountInstance(ins)
            setTemplateRef(v, ins.proxy)
        }
        v.isElement -> {
            for (c in v.children) mountNode(c, parentIns)
            if (v.props["ref"] != null) setTemplateRef(v, ensureEl(v))
            nodeMountedHook?.let { if (v.props["ref"] == null) ensureEl(v); it(v) }
        }
        else -> for (c in v.children) mountNode(c, parentIns)
    }
}

internal fun unmountNode(v: VNode) {
    when {
        v.isComponent -> {
            v.component?.let { unmountInstance(it) }
            clearRef(v, v.component?.proxy)
        }
        else -> {
            for (c in v.children) unmountNode(c)
            if (v.isElement) clearRef(v, v.el)
        }
    }
}

private fun clearRef(v: VNode, current: Any?) {
    val r = v.props["ref"] ?: return
    when (r) {
        is Ref<*> -> if (r.value === current) (r as Ref<Any?>).value = null
        is String -> v.owner?.refs?.let { if (it[r] === current) it.remove(r) }
    }
}

private fun sameNode(a: VNode, b: VNode): Boolean =
    a.type == b.type && !hasChanged(a.key, b.key)

internal fun patch(old: VNode, new: VNode, parentIns: ComponentInternalInstance) {
    if (!sameNode(old, new)) {
        unmountNode(old)
        mountNode(new, parentIns)
        return
    }
    new.el = old.el
    new.elCreated = old.elCreated
    when {
        new.isComponent -> {
            val ins = old.component!!
            new.component = ins
            ins.vnode = new
            val attrsChanged = resolveProps(ins, new.props, false)
            ins.slots.clear()
            new.slots?.let { ins.slots.putAll(it) }
            if (attrsChanged || new.slots != null) ins.job?.let { Scheduler.queueJob(it) }
            if (old.props["ref"] !== new.props["ref"]) { clearRef(old, ins.proxy); setTemplateRef(new, ins.proxy) }
        }
        else -> {
            patchChildren(old.children, new.children, parentIns)
            if (new.isElement && old.props["ref"] !== new.props["ref"]) {
                clearRef(old, old.el)
                if (new.props["ref"] != null) setTemplateRef(new, ensureEl(new))
            }
        }
    }
}

private fun patchChildren(olds: List<VNode>, news: List<VNode>, parentIns: ComponentInternalInstance) {
    val used = BooleanArray(olds.size)
    val keyed = HashMap<Any, Int>()
    for ((i, o) in olds.withIndex()) o.key?.let { keyed[keyOf(it)] = i }
    val pending = ArrayList<Pair<VNode?, VNode>>()
    for ((i, n) in news.withIndex()) {
        var match = -1
        val k = n.key
        if (k != null) {
            val j = keyed[keyOf(k)]
            if (j != null && !used[j] && olds[j].type == n.type) match = j
        } else if (i < olds.size && !used[i] && olds[i].key == null && olds[i].type == n.type) match = i
        if (match >= 0) { used[match] = true; pending.add(olds[match] to n) } else pending.add(null to n)
    }
    for ((i, o) in olds.withIndex()) if (!used[i]) unmountNode(o)
    for ((o, n) in pending) if (o != null) patch(o, n, parentIns) else mountNode(n, parentIns)
}

private fun keyOf(k: Any): Any = if (k is Number) k.toDouble() else k

/** Opt-in marker of the runtime's internal API (`@OptIn(InternalVueApi::class)` in the app's reactive classes). */
@RequiresOptIn(level = RequiresOptIn.Level.WARNING)
@Retention(AnnotationRetention.BINARY)
annotation class InternalVueApi
