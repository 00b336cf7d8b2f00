/*
 * Renders a form row made of a label, a default slot for the input and an error line shown only
 * while a validation error is set. A parent calls the exposed validate, which checks the rules
 * prop in order against the value prop and stores the first failing rule's error in formItemError.
 * The render function reads that same ref, so the error text appears or disappears on the next
 * render. clearValidate empties the ref and emits "clear".
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.SetupContext
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uniapp.vue.setRefValue
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.inc

open class GenComponentsAppFormItemAppFormItem : VueComponent {
    constructor(instance: ComponentInternalInstance) : super(instance) {}

    open var label: String by `$props`
    
    open var rules: UTSArray<AppRule> by `$props`
    
    open var value: Any? by `$props`
    
    /**
     * Reads the function that setup passes to __expose, so it is only usable after setup has run;
     * clearValidate below works the same way.
     */
    open var validate: () -> String
        get() {
            return unref(`$exposed`["validate"]) as () -> String
        }
        set(value) {
            setRefValue(`$exposed`, "validate", value)
        }
    
    open var clearValidate: () -> Unit
        get() {
            return unref(`$exposed`["clearValidate"]) as () -> Unit
        }
        set(value) {
            setRefValue(`$exposed`, "clearValidate", value)
        }
    
    companion object {
        /**
         * label and rules are required, with "" and an empty array as defaults; value is optional
         * and untyped, so any value, including null, may be bound.
         */
        var props = _nP(_uM("label" to _uM("type" to "String", "required" to true, "default" to ""), "rules" to _uM("required" to true, "default" to _uA<AppRule>()), "value" to _uM("required" to false)))
        var propsNeedCastKeys = _uA(
            "label",
            "rules"
        )
        /**
         * "clear" is the only declared event, and only clearValidate emits it.
         */
        var emits: Map<String, Any?> = _uM("clear" to null)
        var components: Map<String, CreateVueComponent> = _uM()
        var inject: Map<String, Map<String, Any>> = _uM()
        var inheritAttrs = true
        var setup = fun(__props: GenComponentsAppFormItemAppFormItem, __ins: SetupContext): Any? {
            val __expose = __ins.expose
            val __ins = getCurrentInstance()!!
            val __renderer = __ins.`proxy`!! as GenComponentsAppFormItemAppFormItem
            val _cache = __ins.renderCache
            // This is the single piece of state that validateRules, clearValidate and the render
            // function share; "" means no error.
            val formItemError = ref("")

            fun emitEvent(s: String, vararg os: Any?) {
                __ins.emit(s, *os)
            }

            // Checks the rules in order and keeps the error of the first one that fails, or "" if all pass.
            fun validateRules(): String {
                // The error is reset first, so an empty rules array or all rules passing leaves ""
                // as the result.
                formItemError.value = ""
                var i: Number = 0
                while (i < __props.rules.length) {
                    // A rule with neither reg nor validate counts as passing.
                    var res = true
                    val rule = __props.rules[i]
                    if (rule.reg != null) {
                        // Regex rules test a String value; any other value is tested as "".
                        res = rule.reg!!.test((__props.value as? String) ?: "")
                    } else if (rule.validate != null) {
                        // A null value reaches the custom validator as "". For example, with rules
                        // [A passes, B fails with "Required", C fails], the loop stops at B, the
                        // error becomes "Required" and C is never run.
                        res = rule.validate!!(__props.`value` ?: "")
                    }
                    console.log(res, rule.error)
                    if (!res) {
                        formItemError.value = rule.error
                        break
                    }
                    i++
                }
                // The caller gets "" on success or the failing rule's error, the same text the
                // template shows.
                return formItemError.value
            }
            
            val validate = ::validateRules
            
            fun clearValidate() {
                formItemError.value = ""
                emitEvent("clear")
            }
            
            // Without this call, the validate and clearValidate properties on the class would find
            // no entry in $exposed.
            __expose(_uM("validate" to validate, "clearValidate" to ::clearValidate))
            // unref(formItemError) is read during render, so any write to the ref from validate or
            // clearValidate re-renders the error line.
            return fun(): Any? {
                return _cE("view", _uM("class" to "app-form-item"), _uA(
                    _cE("text", _uM("class" to "text middle bold"), _tD(__renderer.label), 1),
                    _cE("view", _uM("class" to "value"), _uA(
                        renderSlot(__renderer.`$slots`, "default")
                    )),
                    if (unref(formItemError) != "") {
                        // The key distinguishes the error branch from the v-if comment placeholder
                        // that replaces it when there is no error.
                        _cE("text", _uM("key" to 0, "class" to "text error danger mini"), _tD(unref(formItemError)), 1)
                    } else {
                        _cC("v-if", true)
                    }
                ))
            }
        }
        
        /**
         * The style maps are normalized only once, on first access.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }

        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // The getter builds a new map on each access. "value" and "error" margins apply
                // only to direct children of .app-form-item, and the text modifiers set font size,
                // weight and colour.
                return _uM("text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".mini" to _uM("fontSize" to "24rpx"), ".min" to _uM("fontSize" to "20rpx"), ".small" to _uM("fontSize" to "26rpx"), ".middle" to _uM("fontSize" to "30rpx"), ".big" to _uM("fontSize" to "36rpx"), ".large" to _uM("fontSize" to "44rpx"), ".general" to _uM("color" to "#979797"), ".sub" to _uM("color" to "#808080"), ".primary" to _uM("color" to "#fa7598"), ".success" to _uM("color" to "#3bd4ae"), ".warn" to _uM("color" to "#ffb98e"), ".danger" to _uM("color" to "#ff5858"), ".info" to _uM("color" to "#65b2e8"), ".bold" to _uM("fontWeight" to "bold")), "normal-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff")), "desc-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080")), "swiper" to _pS(_uM("width" to "100%", "height" to "100%")), "app-form-item" to _pS(_uM("width" to "100%", "marginBottom" to "64rpx")), "value" to _uM(".app-form-item>" to _uM("marginTop" to "24rpx", "width" to "100%")), "error" to _uM(".app-form-item>" to _uM("marginTop" to "8rpx")), "@FONT-FACE" to _uM("0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"), "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")")))
            }
    }
}
