// Stand-in for uni-app x's node queries (io.dcloud.uniapp.extapi createSelectorQuery,
// createCanvasContextAsync): nodes are looked up in the vue stand-in's rendered tree; no layout runs,
// so sizes are the element's plain values.
package io.dcloud.uniapp.extapi

import io.dcloud.uniapp.framework.UniElements
import io.dcloud.uniapp.framework.extapi.NodeInfo
import io.dcloud.uniapp.runtime.UniCanvasElement
import io.dcloud.uniapp.runtime.runOnUniMain
import io.dcloud.uts.UTSArray
import uts.sdk.modules.DCloudUniCanvas.CanvasContext
import uts.sdk.modules.DCloudUniCanvas.CreateCanvasContextAsyncOptions

open class NodesRef(private val query: SelectorQuery, private val selector: String) {
    open fun boundingClientRect(callback: ((Any?) -> Unit)? = null): SelectorQuery {
        val component = query.component
        query.tasks.add {
            // This matches only an element whose id equals the selector without its "#", so a
            // class selector such as ".box" gives null info here, while uni-app x's select also
            // matches class selectors.
            val node = UniElements.findById(component, selector)
            val info = if (node == null) null else {
                val el = UniElements.elementOf(node)
                val r = el.getBoundingClientRect()
                NodeInfo(el.id, r.left, r.top, r.right, r.bottom, r.width, r.height)
            }
            callback?.invoke(info)
            info
        }
        return query
    }
}

open class SelectorQuery {
    internal var component: Any? = null
    internal val tasks = mutableListOf<() -> Any?>()

    open fun `in`(component: Any?): SelectorQuery { this.component = component; return this }
    /** Only "#id" selectors are looked up. */
    open fun select(selector: String): NodesRef = NodesRef(this, selector)
    open fun exec(callback: ((UTSArray<Any?>) -> Unit)? = null) {
        val list = tasks.toList()
        tasks.clear()
        runOnUniMain {
            val results = UTSArray<Any?>()
            for (t in list) results.add(t())
            callback?.invoke(results)
        }
    }
}

fun createSelectorQuery(): SelectorQuery = SelectorQuery()

fun createCanvasContextAsync(options: CreateCanvasContextAsyncOptions) {
    runOnUniMain {
        val node = UniElements.findById(options.component, options.id)
        val el = if (node != null) UniElements.elementOf(node) as? UniCanvasElement else null
        if (el == null) {
            val err = "createCanvasContextAsync:fail canvas `${options.id}` not found"
            println("[framework] $err")
            options.fail?.invoke(err)
            options.complete?.invoke(err)
        } else {
            val ctx = CanvasContext(el)
            options.success?.invoke(ctx)
            options.complete?.invoke(ctx)
        }
    }
}
