// Stand-in for the uni_modules component uni-icons (uni_modules/uni-icons, not served by any registry): a `text`
// showing the icon type name, or the default slot (custom font glyphs), in the given size, colour and font.
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.toString

open class GenUniModulesUniIconsComponentsUniIconsUniIcons : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    open var type: String by `$props`
    open var size: Any by `$props`
    open var color: String by `$props`
    open var fontFamily: String by `$props`
    companion object {
        var setup: (__props: GenUniModulesUniIconsComponentsUniIconsUniIcons) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenUniModulesUniIconsComponentsUniIconsUniIcons
            fun emit(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            // A number is taken as px; a string ("24rpx", "48") is kept as written.
            val iconSize = fun(): String {
                val size = __props.size
                if (size is Number) {
                    return size.toString(10) + "px"
                }
                return size.toString()
            }
            val _onClick = fun() {
                emit("click")
            }
            return fun(): Any? {
                val style = _uM<String, Any?>("color" to __props.color, "fontSize" to iconSize())
                if (__props.fontFamily != "") {
                    style["fontFamily"] = __props.fontFamily
                }
                val cls = _nC(_uA("uni-icons", if (__props.type != "") "uniui-" + __props.type else ""))
                // With a default slot the glyph comes from it (custom font); otherwise the type name is shown.
                return if (_ctx.`$slots`["default"] != null) {
                    _cE("text", _uM("class" to cls, "style" to _nS(style), "onClick" to _onClick), _uA(
                        renderSlot(_ctx.`$slots`, "default")
                    ), 6)
                } else {
                    // The icon type's name is shown as plain text here; the published uni-icons
                    // looks the type up in its icon table and shows that font glyph, so this stub
                    // draws a word such as "search", not an icon.
                    _cE("text", _uM("class" to cls, "style" to _nS(style), "onClick" to _onClick), _tD(__props.type), 7)
                }
            }
        }
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("uni-icons" to _pS(_uM("fontFamily" to "uniicons", "textDecoration" to "none", "textAlign" to "center")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM("click" to null)
        var props = _nP(_uM("type" to _uM("type" to "String", "default" to ""), "color" to _uM("type" to "String", "default" to "#333333"), "size" to _uM("type" to _uA("Number", "String"), "default" to 16), "fontFamily" to _uM("type" to "String", "default" to "")))
        var propsNeedCastKeys = _uA(
            "type",
            "color",
            "size",
            "fontFamily"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
