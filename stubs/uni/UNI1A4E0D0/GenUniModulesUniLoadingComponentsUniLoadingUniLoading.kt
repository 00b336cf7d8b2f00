// Stand-in for the uni_modules component uni-loading (uni_modules/uni-loading, not served by any registry): a
// square spinner view of the given size and colour.
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.toString

open class GenUniModulesUniLoadingComponentsUniLoadingUniLoading : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var size: Number by `$props`
    open var color: String by `$props`
    companion object {
        var setup: (__props: GenUniModulesUniLoadingComponentsUniLoadingUniLoading) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            __ins.proxy as GenUniModulesUniLoadingComponentsUniLoadingUniLoading
            return fun(): Any? {
                val px = __props.size.toString(10) + "px"
                // No animation, transition or rotation is set anywhere in this stub, so the ring's
                // two coloured border edges stay still where a loading spinner would turn.
                return _cE("view", _uM("class" to "uni-loading", "style" to _nS(_uM("width" to px, "height" to px))), _uA(
                    _cE("view", _uM("class" to "uni-loading-ring", "style" to _nS(_uM("borderTopColor" to __props.color, "borderLeftColor" to __props.color))), null, 4)
                ), 4)
            }
        }
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("uni-loading" to _pS(_uM("display" to "flex", "justifyContent" to "center", "alignItems" to "center")), "uni-loading-ring" to _uM(".uni-loading>" to _uM("width" to "100%", "height" to "100%", "borderTopWidth" to 2, "borderLeftWidth" to 2, "borderTopStyle" to "solid", "borderLeftStyle" to "solid", "borderTopLeftRadius" to "50%", "borderTopRightRadius" to "50%", "borderBottomRightRadius" to "50%", "borderBottomLeftRadius" to "50%")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM("size" to _uM("type" to "Number", "default" to 24), "color" to _uM("type" to "String", "default" to "#333333")))
        var propsNeedCastKeys = _uA(
            "size",
            "color"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
