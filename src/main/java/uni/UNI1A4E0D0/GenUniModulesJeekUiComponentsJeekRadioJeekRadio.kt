/*
 * A single-choice selector component: it draws one tappable item for each entry in the opts prop
 * and highlights the item whose value matches the bound model value. Tapping an item writes that
 * value back through the two-way model binding and then emits change with it. The selected value
 * is not kept as local state. It is read from the model on every render, so the parent's binding
 * decides which item is highlighted. The companion declares the props, events and styles the
 * framework uses to build the component.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VNode
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.useModel
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.numberEquals

open class GenUniModulesJeekUiComponentsJeekRadioJeekRadio : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins){
    }
    /**
     * Reads through to the live props. The opts prop is required and is listed in
     * propsNeedCastKeys, so it reaches this typed array view.
     */
    open var opts: UTSArray<JeekRadioOption<Any>> by `$props`
    open var modelValue: Any? by `$props`
    companion object {
        @Suppress("UNCHECKED_CAST", "USELESS_CAST")
        var setup = fun(radio: GenUniModulesJeekUiComponentsJeekRadioJeekRadio): (() -> Any?) {
            val `__instance` = getCurrentInstance()!!
            val `__ctx` = `__instance`.proxy as GenUniModulesJeekUiComponentsJeekRadioJeekRadio
            val `__cache` = `__instance`.renderCache
            // A ref tied to the modelValue prop. Reading it gives the current prop value, and
            // assigning to it emits update:modelValue so the parent can update its binding.
            val modelValue = useModel<Any?>(`__instance`.props, "modelValue")
            fun emit(event: String, vararg args: Any?) {
                `__instance`.emit(event, *args)
            }
            // Assigns the model before emitting change, so both events carry the same value.
            // Tapping the item that is already selected still emits both events.
            fun onSelect(option: JeekRadioOption<Any>) {
                modelValue.value = option.value
                emit("change", option.value)
            }
            return fun(): Any? {
                return _cE("view", _uM("class" to "jeek-radio"), _uA(
                    _cE(Fragment, null, RenderHelpers.renderList(`__ctx`.opts, fun(option, __key, __index, _cached): VNode {
                        // The item key is the option's value, so options that share a value get
                        // the same key. The actived class is added where numberEquals matches the
                        // option to the model. For example, with model 2 and options 1, 2 and 3,
                        // only the second item is highlighted. A null model highlights none.
                        return _cE("view", _uM("key" to option.value, "class" to _nC(_uM("radio-item" to true, "actived" to numberEquals(option.value, modelValue.value))), "onClick" to fun(){
                            onSelect(option)
                        }
                        ), _uA(
                            _cE("text", _uM("class" to "text"), _tD(option.label), 1)
                        ), 10, _uA(
                            "onClick"
                        ))
                    }
                    ), 128)
                ))
            }
        }
        ;
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * Lists the two events that emit and the model binding send.
         */
        var emits = _uM("change" to null, "update:modelValue" to null)
        /**
         * The opts prop defaults to an empty array, which renders an empty bar. The modelValue
         * prop accepts String or Number.
         */
        var props = _nP(_uM("opts" to _uM("type" to "Array", "required" to true, "default" to UTSArray<Any>()), "modelValue" to _uM("type" to _uA(
            "String",
            "Number"
        ))))
        var propsNeedCastKeys = _uA(
            "opts"
        )
        var components: Map<String, CreateVueComponent> = _uM()
        /**
         * Normalized once, on first access, from the rules in styles0.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // The radio-item rules apply only to direct children of .jeek-radio. Each child
                // grows equally on a zero basis, so three options each take one third of the bar.
                // The .actived rule replaces the item's background with the highlight colour.
                return _uM("text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".mini" to _uM("fontSize" to "24rpx"), ".min" to _uM("fontSize" to "20rpx"), ".small" to _uM("fontSize" to "26rpx"), ".middle" to _uM("fontSize" to "30rpx"), ".big" to _uM("fontSize" to "36rpx"), ".large" to _uM("fontSize" to "44rpx"), ".general" to _uM("color" to "#979797"), ".sub" to _uM("color" to "#808080"), ".primary" to _uM("color" to "#fa7598"), ".success" to _uM("color" to "#3bd4ae"), ".warn" to _uM("color" to "#ffb98e"), ".danger" to _uM("color" to "#ff5858"), ".info" to _uM("color" to "#65b2e8"), ".bold" to _uM("fontWeight" to "bold")), "normal-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff")), "desc-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080")), "swiper" to _pS(_uM("width" to "100%", "height" to "100%")), "jeek-radio" to _pS(_uM("width" to "100%", "height" to 44, "backgroundColor" to "#1c1c1e", "borderTopLeftRadius" to "20rpx", "borderTopRightRadius" to "20rpx", "borderBottomRightRadius" to "20rpx", "borderBottomLeftRadius" to "20rpx", "borderTopWidth" to 1, "borderRightWidth" to 1, "borderBottomWidth" to 1, "borderLeftWidth" to 1, "borderTopStyle" to "solid", "borderRightStyle" to "solid", "borderBottomStyle" to "solid", "borderLeftStyle" to "solid", "borderTopColor" to "#1c1c1e", "borderRightColor" to "#1c1c1e", "borderBottomColor" to "#1c1c1e", "borderLeftColor" to "#1c1c1e", "display" to "flex", "flexDirection" to "row")), "radio-item" to _uM(".jeek-radio>" to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "width" to "100%", "height" to "100%", "paddingTop" to "16rpx", "paddingRight" to "24rpx", "paddingBottom" to "16rpx", "paddingLeft" to "24rpx", "display" to "flex", "flexDirection" to "row", "justifyContent" to "center", "alignItems" to "center"), ".jeek-radio>.actived" to _uM("backgroundImage" to "none", "backgroundColor" to "#fa7598")), "@FONT-FACE" to _uM("0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"), "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")")))
            }
    }
}
