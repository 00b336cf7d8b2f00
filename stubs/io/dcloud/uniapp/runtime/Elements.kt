// Stand-in for the uni-app x runtime's element classes (io.dcloud.uniapp.runtime.Uni*Element,
// DOMRect, UniAnimation*, UniNormalPage). No renderer: sizes are plain values a run may set.
package io.dcloud.uniapp.runtime

import android.app.Activity
import android.view.View
import io.dcloud.uts.UTSAndroid
import io.dcloud.uts.UTSArray

open class DOMRect(
    open var x: Number = 0,
    open var y: Number = 0,
    open var width: Number = 0,
    open var height: Number = 0,
) {
    open val left: Number get() = x.toDouble()
    open val top: Number get() = y.toDouble()
    open val right: Number get() = x.toDouble() + width.toDouble()
    open val bottom: Number get() = y.toDouble() + height.toDouble()
}

/** An element of the rendered tree; [node] is the vue layer's node it stands for. */
open class UniElement(open var tagName: String = "view", open var node: Any? = null) {
    open var id: String = ""
    /** The layout box; no layout engine runs, so it keeps what a run sets (zero by default). */
    open var rect: DOMRect = DOMRect()
    open val offsetWidth: Number get() = rect.width
    open val offsetHeight: Number get() = rect.height
    open fun getBoundingClientRect(): DOMRect = rect
    /** Animations started on this element (see animate), newest last. */
    val animations: MutableList<UniAnimation> = mutableListOf()
    open fun animate(keyframes: UniAnimationKeyframe, options: UniAnimationOption): UniAnimation? {
        val a = UniAnimation(this, keyframes, options)
        animations.add(a)
        return a
    }
}

open class UniViewElement(tagName: String = "view", node: Any? = null) : UniElement(tagName, node)

open class UniImageElement(tagName: String = "image", node: Any? = null) : UniElement(tagName, node)

open class UniInputElement(tagName: String = "input", node: Any? = null) : UniElement(tagName, node) {
    open var focused: Boolean = false
    open fun focus() { focused = true }
    open fun blur() { focused = false }
}

/** A `native-view`: its Android view is bound by the module that owns it. */
open class UniNativeViewElement(tagName: String = "native-view", node: Any? = null) : UniElement(tagName, node) {
    open var boundView: View? = null
    @get:JvmName("androidActivityValue")
    val androidActivity: Activity? get() = UTSAndroid.getUniActivity()
    open fun getAndroidActivity(): Activity? = androidActivity
    open fun bindAndroidView(view: View) { boundView = view }
}

open class UniAnimationKeyframe(
    open var transform: UTSArray<String>? = null,
    open var opacity: UTSArray<Number>? = null,
)

open class UniAnimationOption(
    open var duration: Number? = null,
    open var iterationCount: Number? = null,
    open var delay: Number? = null,
    open var easing: String? = null,
)

open class UniAnimation(open val element: UniElement, open val keyframes: UniAnimationKeyframe, open val options: UniAnimationOption) {
    open var playState: String = "running"
    open fun cancel() { playState = "idle" }
}

/** An entry of the page stack (getCurrentPages()). route has no leading "/". */
open class UniNormalPage(
    open val route: String,
    open val options: io.dcloud.uts.UTSJSONObject,
) {
    /** the page component's proxy (the Gen*Page instance) once mounted */
    open var vm: Any? = null
    /** the vue layer's ComponentInternalInstance of the page */
    open var instance: Any? = null
    val loadHooks: MutableList<(io.dcloud.uts.UTSJSONObject) -> Unit> = mutableListOf()
    val showHooks: MutableList<() -> Unit> = mutableListOf()
    val hideHooks: MutableList<() -> Unit> = mutableListOf()
    val readyHooks: MutableList<() -> Unit> = mutableListOf()
    val unloadHooks: MutableList<() -> Unit> = mutableListOf()
    val backPressHooks: MutableList<(Any) -> Boolean> = mutableListOf()
}
