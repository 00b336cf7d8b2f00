// Stand-in for the uni-app x Vue runtime (io.dcloud.uniapp.vue): a small query API over the rendered node trees,
// for tests and runs (find nodes by class / text / id, read the texts shown, call a node's event handler).
@file:Suppress("unused")

package io.dcloud.uniapp.vue

/** Element nodes under this node in document order (through fragments and child components). */
fun VNode.elements(includeHidden: Boolean = false): List<VNode> {
    val out = ArrayList<VNode>()
    collectElements(this, includeHidden, out)
    return out
}

private fun collectElements(v: VNode, includeHidden: Boolean, out: MutableList<VNode>) {
    if (v.hidden && !includeHidden) return
    when {
        v.isComponent -> v.component?.subTree?.let { collectElements(it, includeHidden, out) }
        else -> {
            if (v.isElement) out.add(v)
            for (c in v.children) collectElements(c, includeHidden, out)
        }
    }
}

/** Element nodes of this component's rendered tree. */
fun ComponentInternalInstance.elements(includeHidden: Boolean = false): List<VNode> = subTree?.elements(includeHidden) ?: emptyList()

fun VNode.findByClass(cls: String, includeHidden: Boolean = false): List<VNode> = elements(includeHidden).filter { cls in it.classes }
fun ComponentInternalInstance.findByClass(cls: String, includeHidden: Boolean = false): List<VNode> = subTree?.findByClass(cls, includeHidden) ?: emptyList()

fun VNode.findByTag(tag: String, includeHidden: Boolean = false): List<VNode> = elements(includeHidden).filter { it.tag == tag }
fun ComponentInternalInstance.findByTag(tag: String, includeHidden: Boolean = false): List<VNode> = subTree?.findByTag(tag, includeHidden) ?: emptyList()

fun VNode.findById(id: String): VNode? = elements(true).firstOrNull { it.props["id"] == id }
fun ComponentInternalInstance.findById(id: String): VNode? = subTree?.findById(id)

/** Text shown directly by this node (its text child or its text-node children). */
val VNode.ownText: String
    get() = buildString {
        text?.let { if (type != COMMENT) append(it) }
        for (c in children) if (c.type == TEXT) append(c.text ?: "")
    }

/** Element nodes whose own text contains [text] (or equals it when [exact]), innermost first in document order. */
fun VNode.findByText(text: String, exact: Boolean = false, includeHidden: Boolean = false): List<VNode> =
    elements(includeHidden).filter { val t = it.ownText; if (exact) t == text else t.contains(text) }

fun ComponentInternalInstance.findByText(text: String, exact: Boolean = false, includeHidden: Boolean = false): List<VNode> =
    subTree?.findByText(text, exact, includeHidden) ?: emptyList()

/** All texts shown under this node, in document order (hidden nodes skipped, empty texts dropped). */
fun VNode.texts(): List<String> {
    val out = ArrayList<String>()
    collectTexts(this, out)
    return out
}

private fun collectTexts(v: VNode, out: MutableList<String>) {
    if (v.hidden) return
    when {
        v.isComponent -> v.component?.subTree?.let { collectTexts(it, out) }
        v.type == TEXT -> v.text?.takeIf { it.isNotBlank() }?.let { out.add(it) }
        v.type == COMMENT -> {}
        else -> {
            v.text?.takeIf { it.isNotBlank() }?.let { out.add(it) }
            for (c in v.children) collectTexts(c, out)
        }
    }
}

fun ComponentInternalInstance.texts(): List<String> = subTree?.texts() ?: emptyList()

/** Component instances under this node (depth first, document order). */
fun VNode.components(): List<ComponentInternalInstance> {
    val out = ArrayList<ComponentInternalInstance>()
    fun walk(v: VNode) {
        if (v.isComponent) { v.component?.let { out.add(it); it.subTree?.let { t -> walk(t) } } }
        else for (c in v.children) walk(c)
    }
    walk(this)
    return out
}

fun ComponentInternalInstance.components(): List<ComponentInternalInstance> = subTree?.components() ?: emptyList()

/** The first component instance of the given registration (or with that name) under this instance. */
fun ComponentInternalInstance.findComponent(comp: CreateVueComponent): ComponentInternalInstance? = components().firstOrNull { it.type === comp }
fun ComponentInternalInstance.findComponent(name: String): ComponentInternalInstance? = components().firstOrNull { it.type.name == name || it.type.type.java.simpleName == name }

fun VNode.hasHandler(event: String): Boolean = props[toHandlerKey(event)] != null

/**
 * Calls this node's handler for [event] ("click" → prop "onClick"; "update:modelValue"; full "onX" names work too)
 * with [args]. Throws when the node has no such handler.
 */
fun VNode.trigger(event: String, vararg args: Any?): Any? {
    val h = props[toHandlerKey(event)] ?: throw IllegalStateException("no handler for \"$event\" on $this")
    return callFunction(h, *args)
}

/** A readable dump of the tree (one node per line) for logs. */
fun VNode.dump(includeHidden: Boolean = false): String {
    val sb = StringBuilder()
    fun walk(v: VNode, depth: Int) {
        if (v.hidden && !includeHidden) return
        if (v.type == COMMENT) return
        val pad = "  ".repeat(depth)
        when {
            v.isComponent -> { sb.append(pad).append('<').append(v.tag).append(">\n"); v.component?.subTree?.let { walk(it, depth + 1) } }
            v.type == TEXT -> { if (!v.text.isNullOrBlank()) sb.append(pad).append('"').append(v.text).append("\"\n") }
            v.type == Fragment -> for (c in v.children) walk(c, depth)
            else -> {
                sb.append(pad).append('<').append(v.tag)
                val cls = v.classes
                if (cls.isNotEmpty()) sb.append(" class=\"").append(cls.joinToString(" ")).append('"')
                if (!v.text.isNullOrEmpty()) sb.append("> ").append(v.text)
                else sb.append('>')
                sb.append('\n')
                for (c in v.children) walk(c, depth + 1)
            }
        }
    }
    walk(this, 0)
    return sb.toString()
}

fun ComponentInternalInstance.dump(includeHidden: Boolean = false): String = subTree?.dump(includeHidden) ?: ""
