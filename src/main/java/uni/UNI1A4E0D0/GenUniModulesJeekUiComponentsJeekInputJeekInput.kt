/*
 * Defines an input component for the uni-app Vue runtime that renders one native input element,
 * two-way bound to the modelValue prop. The companion's setup runs once per instance: it wraps
 * modelValue with useModel and returns a render function that rebuilds the input from the current
 * props on every render. Each input event writes the typed text back through the model ref, which
 * is tied to the declared update:modelValue event. The companion's styles, prop table and cast
 * keys describe the component to the runtime.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.runtime.UniInputEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.useModel
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM

@Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
open class GenUniModulesJeekUiComponentsJeekInputJeekInput : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)
    /**
     * Each prop is read through the runtime's props map, so the component never stores its own
     * copy.
     */
    open var type: String by `$props`
    open var placeholder: String by `$props`
    open var disabled: Boolean by `$props`
    /**
     * No default is declared for maxlength, so it is null when the parent omits it, and that null
     * goes straight to the input.
     */
    open var maxlength: Number? by `$props`
    open var password: Boolean by `$props`
    open var modelValue: String? by `$props`
    companion object {
        var setup: (__props: GenUniModulesJeekUiComponentsJeekInputJeekInput) -> Any? = fun(__props: GenUniModulesJeekUiComponentsJeekInputJeekInput): Any? {
            // The current instance exists only while setup runs, so calling setup anywhere else
            // makes the non-null assertion throw.
            val __temp = getCurrentInstance()!!
            val _ctx = __temp.proxy as GenUniModulesJeekUiComponentsJeekInputJeekInput
            val _cache = __temp.renderCache
            // Gives a local ref for modelValue, so the render below can read it and the input
            // handler can write to it.
            val modelValueRef = useModel<String>(__temp.props, "modelValue")
            return fun(): Any? {
                // The render reads modelValueRef.value, so changing the model re-renders the
                // input; the trailing array names the props the renderer compares on updates.
                return _cE("input", _uM<String, Any?>("class" to "jeek-input", "modelValue" to modelValueRef.value, "onInput" to fun(`$event`: UniInputEvent){
                    // The handler writes the event's text into the ref, which sends it back to the
                    // parent as the new modelValue.
                    modelValueRef.value = `$event`.detail.value
                }, "type" to _ctx.type, "placeholder" to _ctx.placeholder, "disabled" to _ctx.disabled, "maxlength" to _ctx.maxlength, "password" to _ctx.password), null, 40, _uA(
                    "modelValue",
                    "onInput",
                    "type",
                    "placeholder",
                    "disabled",
                    "maxlength",
                    "password"
                ))
            }
        }
        ;
        /**
         * Normalized once, on first access, from styles0.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0))
        }
        /**
         * The getter builds a new map on every read, but only the lazy styles above reads it.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".mini" to _uM("fontSize" to "24rpx"), ".min" to _uM("fontSize" to "20rpx"), ".small" to _uM("fontSize" to "26rpx"), ".middle" to _uM("fontSize" to "30rpx"), ".big" to _uM("fontSize" to "36rpx"), ".large" to _uM("fontSize" to "44rpx"), ".general" to _uM("color" to "#979797"), ".sub" to _uM("color" to "#808080"), ".primary" to _uM("color" to "#fa7598"), ".success" to _uM("color" to "#3bd4ae"), ".warn" to _uM("color" to "#ffb98e"), ".danger" to _uM("color" to "#ff5858"), ".info" to _uM("color" to "#65b2e8"), ".bold" to _uM("fontWeight" to "bold")),
                    "normal-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff")),
                    "desc-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080")),
                    "swiper" to _pS(_uM("width" to "100%", "height" to "100%")),
                    "jeek-input" to _uM("" to _uM("width" to "100%", "height" to 44, "backgroundColor" to "#1c1c1e", "borderTopLeftRadius" to "20rpx", "borderTopRightRadius" to "20rpx", "borderBottomRightRadius" to "20rpx", "borderBottomLeftRadius" to "20rpx", "paddingTop" to 0, "paddingRight" to "16rpx", "paddingBottom" to 0, "paddingLeft" to "16rpx", "color" to "#ffffff", "pointerEvents" to "auto"), ".disabled" to _uM("backgroundColor" to "#181818", "pointerEvents" to "none")),
                    "@FONT-FACE" to _uM("0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"), "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")"))
                )
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * The event the model ref uses to push edits to the parent.
         */
        var emits: Map<String, Any?> = _uM("update:modelValue" to null)
        /**
         * Only maxlength and modelValue have no default; modelValue also omits the required flag.
         */
        var props: Map<String, Map<String, Any?>> = _nP(_uM("type" to _uM("type" to "String", "required" to false, "default" to ""), "placeholder" to _uM("type" to "String", "required" to false, "default" to ""), "disabled" to _uM("type" to "Boolean", "required" to false, "default" to false), "maxlength" to _uM("type" to "Number", "required" to false), "password" to _uM("type" to "Boolean", "required" to false, "default" to false), "modelValue" to _uM("type" to "String")))
        /**
         * Lists exactly the four props that declare a default; maxlength and modelValue are not
         * included.
         */
        var propsNeedCastKeys: UTSArray<String> = _uA(
            "type",
            "placeholder",
            "disabled",
            "password"
        )
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
