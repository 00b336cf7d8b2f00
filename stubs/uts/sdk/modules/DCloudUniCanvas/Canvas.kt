// Stand-in for the uni-app x module DCloudUniCanvas (createCanvasContextAsync option types, CanvasContext).
package uts.sdk.modules.DCloudUniCanvas

import io.dcloud.uniapp.runtime.CanvasRenderingContext2D
import io.dcloud.uniapp.runtime.UniCanvasElement
import io.dcloud.uniapp.vue.VueComponent

/**
 * Only getContext exists here; the module's CanvasContext also offers toDataURL and createImage.
 */
open class CanvasContext(open val canvas: UniCanvasElement) {
    open fun getContext(type: String): CanvasRenderingContext2D? = canvas.getContext(type)
}

open class CreateCanvasContextAsyncOptions(
    open var id: String,
    open var component: VueComponent? = null,
    open var success: ((CanvasContext) -> Unit)? = null,
    open var fail: ((Any) -> Unit)? = null,
    open var complete: ((Any) -> Unit)? = null,
)
