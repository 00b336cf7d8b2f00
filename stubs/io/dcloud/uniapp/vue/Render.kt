// Stand-in for the uni-app x Vue runtime (io.dcloud.uniapp.vue): the render helpers the generated render functions
// call (_cE/_cV/_cC, renderList, slots, directives, style/prop normalisers) and the node tree they build (VNode).
@file:Suppress("UNCHECKED_CAST", "unused", "FunctionName")

package io.dcloud.uniapp.vue

import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.jsNumberToString

/** Marker type of fragment nodes (`_cE(Fragment, null, list)`). */
object Fragment {
    override fun toString() = "Fragment"
}

internal const val TEXT = "#text"
internal const val COMMENT = "#comment"

/**
 * A rendered node: an element (type is its tag), a component (type is its CreateVueComponent), a fragment,
 * a text or a comment. Component nodes keep their mounted instance in [component].
 */
open class VNode internal constructor(val type: Any?, props: Map<String, Any?>?, rawChildren: Any?) {
    /** The props as given to _cE/_cV (plus fall-through attrs on a component's root element). */
    var props: Map<String, Any?> = props ?: Map()
        internal set
    /** Child nodes (elements / fragments); empty for components (see [component]) and text. */
    var children: List<VNode> = emptyList()
        internal set
    /** Text content: a text node's text, or the text child of an element (`_cE("text", .., _tD(x))`). */
    var text: String? = null
        internal set
    /** For component nodes: the slots map passed to _cV. */
    val slots: Map<String, Any?>? = if (type is CreateVueComponent) rawChildren as? Map<String, Any?> else null
    val key: Any? get() = props["key"]
    /** The mounted instance of a component node. */
    var component: ComponentInternalInstance? = null
        internal set
    /** The element object of a native node (from [elementFactory], created once when a ref needs it). */
    var el: Any? = null
        internal set
    /** false when a v-show directive hides it. */
    var hidden: Boolean = false
        internal set
    /** The instance whose render made this node (owner of string refs). */
    internal val owner: ComponentInternalInstance? = currentRenderingInstance
    internal var elCreated = false

    init {
        if (type !is CreateVueComponent) {
            when (rawChildren) {
                null -> {}
                is String -> if (type == TEXT || type == COMMENT) text = rawChildren else text = rawChildren
                is List<*> -> children = normalizeChildren(rawChildren)
                is VNode -> children = listOf(rawChildren)
                is Number -> text = jsNumberToString(rawChildren)
                // a built-in component left as a tag (checkbox, ...) shows its default slot
                is kotlin.collections.Map<*, *> -> (callFunction(rawChildren["default"], Map<String, Any?>()) as? List<*>)?.let { children = normalizeChildren(it) }
                else -> text = rawChildren.toString()
            }
        }
    }

    /** Element tag (String types), the component's name, "#fragment", "#text" or "#comment". */
    val tag: String
        get() = when (type) {
            is String -> type
            is CreateVueComponent -> type.name
            Fragment -> "#fragment"
            else -> type.toString()
        }

    val isElement: Boolean get() = type is String && type != TEXT && type != COMMENT
    val isComponent: Boolean get() = type is CreateVueComponent

    /** Classes of this node, as normalised by _nC. */
    val classes: List<String> get() = _nC(props["class"]).split(" ").filter { it.isNotEmpty() }

    override fun toString(): String = buildString {
        append('<').append(tag)
        for ((k, v) in props) if (v !is Function<*>) append(' ').append(k).append('=').append(v)
        append('>')
        if (text != null) append(text)
    }
}

internal fun normalizeChildren(list: List<*>): List<VNode> {
    val out = ArrayList<VNode>(list.size)
    for (c in list) {
        when (c) {
            null -> out.add(VNode(COMMENT, null, ""))
            is VNode -> out.add(c)
            is List<*> -> out.add(VNode(Fragment, null, c))
            is String -> out.add(VNode(TEXT, null, c))
            is Number -> out.add(VNode(TEXT, null, jsNumberToString(c)))
            else -> out.add(VNode(TEXT, null, c.toString()))
        }
    }
    return out
}

/** Normalises what a render function returned into one root node. */
internal fun normalizeRoot(r: Any?): VNode = when (r) {
    is VNode -> r
    is List<*> -> VNode(Fragment, null, r)
    null -> VNode(COMMENT, null, "")
    is String -> VNode(TEXT, null, r)
    else -> VNode(TEXT, null, r.toString())
}

// ---------------------------------------------------------------- node constructors

/** createElementVNode. */
fun _cE(type: Any, props: Map<String, Any?>? = null, children: Any? = null, patchFlag: Number = 0, dynamicProps: UTSArray<String>? = null): VNode =
    VNode(if (type is CreateVueComponent) type.name else type, props, children)

/** createVNode: a component (or, for a plain tag, an element). */
fun _cV(type: Any?, props: Map<String, Any?>? = null, children: Any? = null, patchFlag: Number = 0, dynamicProps: UTSArray<String>? = null): VNode =
    VNode(type ?: COMMENT, props, children)

/** createCommentVNode. */
fun _cC(text: String = "", isBlock: Boolean = false): VNode = VNode(COMMENT, null, text)

/** createTextVNode. */
fun _cT(text: String = "", flag: Number = 0): VNode = VNode(TEXT, null, text)

// ---------------------------------------------------------------- normalisers of the compiled options

/** The props options as compiled (returned as a platform type, so both `Any` and `Any?` declarations accept it). */
@Suppress("PLATFORM_CLASS_MAPPED_TO_KOTLIN")
fun _nP(props: io.dcloud.uts.Map<String, out Any?>) = VueJavaTypes.normalizePropsOptions(props)

fun <V> _pS(style: Map<String, V>): Map<String, Map<String, V>> {
    val m = Map<String, Map<String, V>>()
    m.put("", style)
    return m
}

/** Merges the style sheets (own sheets, then the parents'), later rules extending earlier selectors. */
fun <V> _nCS(styles: UTSArray<out kotlin.collections.Map<String, kotlin.collections.Map<String, kotlin.collections.Map<String, V>>>>, parentStyles: UTSArray<*>? = null): Map<String, Map<String, Map<String, V>>> {
    val out = Map<String, Map<String, Map<String, V>>>()
    val all = ArrayList<Any?>()
    if (parentStyles != null) all.addAll(parentStyles)
    all.addAll(styles)
    for (sheet in all) {
        if (sheet !is kotlin.collections.Map<*, *>) continue
        for ((cls, rules) in sheet) {
            val target = out.getOrPut(cls.toString()) { Map() }
            if (rules is kotlin.collections.Map<*, *>) for ((sel, decl) in rules) {
                val t = target.getOrPut(sel.toString()) { Map() }
                if (decl is kotlin.collections.Map<*, *>) for ((p, v) in decl) t.put(p.toString(), v as V)
            }
        }
    }
    return out
}

// ---------------------------------------------------------------- lists, slots, directives

object RenderHelpers {
    fun <T, R> renderList(source: List<T>?, renderItem: (T, Number, Number, Any?) -> R): UTSArray<R> {
        val r = UTSArray<R>()
        if (source == null) return r
        val items = ArrayList(source)
        for (i in items.indices) r.add(renderItem(items[i], i, i, null))
        return r
    }

    fun <R> renderList(source: Number, renderItem: (Number, Number, Number, Any?) -> R): UTSArray<R> {
        val r = UTSArray<R>()
        for (i in 0 until source.toInt()) r.add(renderItem(i + 1, i, i, null))
        return r
    }

    fun <R> renderList(source: UTSJSONObject, renderItem: (Any?, String, Number, Any?) -> R): UTSArray<R> {
        val r = UTSArray<R>()
        UTSJSONObject.keys(source).forEachIndexed { i, k -> r.add(renderItem(source[k], k, i, null)) }
        return r
    }
}

/** Marks a slot function (no-op). */
fun withSlotCtx(fn: () -> UTSArray<Any>): Any = fn
fun withSlotCtx(fn: (Map<String, Any?>) -> UTSArray<Any>): Any = fn

/** Renders slot [name] of [slots] (a `$slots` map), or [fallback] when it is missing. */
fun renderSlot(slots: Map<String, Any?>?, name: String, props: Any? = null, fallback: (() -> UTSArray<Any>)? = null): VNode {
    val fn = slots?.get(name)
    val content: Any? = when (fn) {
        is Function0<*> -> fn.invoke()
        is Function1<*, *> -> (fn as (Any?) -> Any?).invoke(props ?: Map<String, Any?>())
        else -> null
    }
    val list = content as? List<*>
    if (list == null || list.isEmpty() || list.all { it is VNode && it.type == COMMENT }) {
        return VNode(Fragment, if (props is Map<*, *> && props["key"] != null) _uMKey(props["key"]) else null, fallback?.invoke() ?: UTSArray<Any>())
    }
    return VNode(Fragment, if (props is Map<*, *> && props["key"] != null) _uMKey(props["key"]) else null, list)
}

private fun _uMKey(k: Any?): Map<String, Any?> = Map<String, Any?>().also { it.put("key", k) }

/** Adds the dynamic slots (`{name, fn}` entries, nulls skipped) to [slots]. */
fun createSlots(slots: Map<String, Any?>, dynamicSlots: UTSArray<Map<String, Any?>?>): Map<String, Any?> {
    for (s in dynamicSlots) {
        if (s == null) continue
        val name = s["name"] as? String ?: continue
        slots.put(name, s["fn"])
    }
    return slots
}

/** The v-show directive (value false hides the node). */
object vShow

/** Applies directives `[[dir, value, arg?, modifiers?], ...]` to [vnode]; only v-show has an effect here. */
fun withDirectives(vnode: VNode, directives: UTSArray<UTSArray<Any?>>): VNode {
    for (d in directives) {
        if (d.isEmpty()) continue
        if (d[0] === vShow) vnode.hidden = !io.dcloud.uniapp.vue.shared.isTrue(d.getOrNull(1))
    }
    return vnode
}

/** Event modifiers ("stop", "prevent", ...): the handler is called as it is. */
fun withModifiers(fn: Function<*>, modifiers: UTSArray<String>): Any = fn

/** A component registered on the app (or the current component's `components`), else the tag itself. */
fun resolveComponent(name: String): Any {
    val ins = currentRenderingInstance ?: currentInstance
    ins?.type?.components?.get(name)?.let { return it }
    (ins?.appContext ?: currentApp)?.let { app -> app.components[name] ?: app.components[camelize(name)] ?: app.components[capitalize(camelize(name))] }?.let { return it }
    return name
}

fun resolveEasyComponent(name: String, comp: CreateVueComponent? = null): Any = comp ?: resolveComponent(name)

/** `UTSArray<T>.toTypedArray()` (for spreads like `push(*arr.toTypedArray())`). */
inline fun <reified T> UTSArray<T>.toTypedArray(): Array<T> {
    val a = arrayOfNulls<T>(size)
    for (i in 0 until size) a[i] = get(i as Int)
    return a as Array<T>
}

// ---------------------------------------------------------------- style / class helpers shared with render code

internal fun mergeFallthrough(root: VNode, attrs: kotlin.collections.Map<String, Any?>) {
    if (attrs.isEmpty() || !(root.isElement || root.isComponent)) return
    val p = Map<String, Any?>()
    p.putAll(root.props)
    for ((k, v) in attrs) {
        when {
            k == "class" -> p.put("class", listOf(_nC(p["class"]), _nC(v)).filter { it.isNotEmpty() }.joinToString(" "))
            k == "style" -> {
                val s = Map<String, Any?>()
                (_nS(p["style"]) as? kotlin.collections.Map<String, Any?>)?.let { s.putAll(it) }
                (_nS(v) as? kotlin.collections.Map<String, Any?>)?.let { s.putAll(it) }
                p.put("style", s)
            }
            isOn(k) && p[k] != null && p[k] !== v -> {
                val list = UTSArray<Any?>()
                val a = p[k]; if (a is List<*>) list.addAll(a) else list.add(a)
                if (v is List<*>) list.addAll(v) else list.add(v)
                p.put(k, list)
            }
            else -> p.put(k, v)
        }
    }
    root.props = p
}

internal fun isOn(k: String) = k.length > 2 && k.startsWith("on") && (k[2].isUpperCase() || k[2] == ':')

internal fun camelize(s: String): String {
    if (!s.contains('-')) return s
    val sb = StringBuilder()
    var up = false
    for (c in s) {
        if (c == '-') { up = true; continue }
        sb.append(if (up) c.uppercaseChar() else c)
        up = false
    }
    return sb.toString()
}

internal fun hyphenate(s: String): String {
    val sb = StringBuilder()
    for (c in s) if (c.isUpperCase()) sb.append('-').append(c.lowercaseChar()) else sb.append(c)
    return sb.toString()
}

internal fun capitalize(s: String): String = if (s.isEmpty()) s else s[0].uppercaseChar() + s.substring(1)

/** Prop name of the handler of [event]: "click" → "onClick", "update:modelValue" → "onUpdate:modelValue". */
fun toHandlerKey(event: String): String = if (isOn(event)) event else "on" + capitalize(camelize(event))
