// Stand-in glue (io.dcloud.uniapp.framework): gives the vue stand-in's native nodes their runtime
// element objects (UniInputElement, UniCanvasElement, ...) and fires native-view "init" events.
package io.dcloud.uniapp.framework

import io.dcloud.uniapp.runtime.*
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.VNode
import io.dcloud.uniapp.vue.VueComponent
import java.util.WeakHashMap

object UniElements {
    private val byNode = WeakHashMap<Any, UniElement>()

    /** The element object of a native node (created once per node). */
    fun elementOf(node: VNode): UniElement {
        (node.el as? UniElement)?.let { return it }
        return byNode.getOrPut(node) {
            val el = when (node.tag) {
                "input", "textarea" -> UniInputElement(node.tag, node)
                "image" -> UniImageElement(node.tag, node)
                "native-view" -> UniNativeViewElement(node.tag, node)
                "canvas" -> UniCanvasElement(node.tag, node)
                else -> UniViewElement(node.tag, node)
            }
            el.id = node.props["id"]?.toString() ?: ""
            el
        }
    }

    /** Installs the hooks in the vue stand-in (idempotent). */
    fun install() {
        io.dcloud.uniapp.vue.elementFactory = { _, node -> elementOf(node) }
        io.dcloud.uniapp.vue.nodeMountedHook = { node ->
            if (node.tag == "native-view" && node.props["onInit"] != null) {
                val el = elementOf(node) as UniNativeViewElement
                runOnUniMain { io.dcloud.uniapp.vue.callFunction(node.props["onInit"], UniNativeViewInitEvent(el)) }
            }
        }
    }

    /** ComponentInternalInstance of a component proxy or instance (null: the top page). */
    fun instanceOf(component: Any?): ComponentInternalInstance? = when (component) {
        is ComponentInternalInstance -> component
        is VueComponent -> component.`$`
        else -> pageStack.lastOrNull()?.instance as? ComponentInternalInstance
    }

    /** The node with this id (a leading "#" is dropped) under the component, or null. */
    fun findById(component: Any?, id: String): VNode? {
        val want = id.removePrefix("#")
        fun walk(n: VNode?): VNode? {
            if (n == null) return null
            if (n.isElement && n.props["id"]?.toString() == want) return n
            if (n.isComponent) return walk(n.component?.subTree)
            for (c in n.children) walk(c)?.let { return it }
            return null
        }
        return walk(instanceOf(component)?.subTree)
    }
}
