/*
 * A uni-app Vue component that shows a verification-code entry view for one email address, with a
 * resend link that starts a ten-second countdown and asks an injected Auth service to email a
 * code. Setup holds reactive state (a ref to the inner app-code component and a seconds counter),
 * defines send, getCode and clear, and exposes them to the parent. It then returns a render
 * function that reads the counter to pick the link label and its disabled class. The class's send,
 * getCode and clear properties read and write those exposed entries, so a parent can call them on
 * this component; getCode and clear need the inner app-code child to be mounted.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.SetupContext
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.setRefValue
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.injectWithoutGeneric
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.clearInterval
import io.dcloud.uts.console
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.setInterval
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

open class GenComponentsAppVerCodeAppVerCode : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    /**
     * Backed by the props map below, where email is a required String; send does nothing while it
     * is empty.
     */
    open var email: String by `$props`
    /**
     * Each of these three accessors unwraps the function stored under its key in `$exposed`, which
     * the expose call in setup fills, so reading one before setup has run has nothing to return.
     */
    open var send: () -> Unit
        get() {
            return unref(this.`$exposed`["send"]) as () -> Unit
        }
        set(value) {
            setRefValue(this.`$exposed`, "send", value)
        }
    open var getCode: () -> Any
        get() {
            return unref(this.`$exposed`["getCode"]) as () -> Any
        }
        set(value) {
            setRefValue(this.`$exposed`, "getCode", value)
        }
    open var clear: () -> Unit
        get() {
            return unref(this.`$exposed`["clear"]) as () -> Unit
        }
        set(value) {
            setRefValue(this.`$exposed`, "clear", value)
        }
    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenComponentsAppVerCodeAppVerCode, __ins: SetupContext) -> Any? = fun(__props: GenComponentsAppVerCodeAppVerCode, __ins: SetupContext): Any? {
            val expose = __ins.expose
            val currentInstance = getCurrentInstance()!!
            val _ctx = currentInstance.proxy as GenComponentsAppVerCodeAppVerCode
            val _cache = currentInstance.renderCache
            val instance = getCurrentInstance()!!
            // An ancestor must provide "$auth"; if the injection yields null, the cast to the
            // non-null Auth type throws and setup fails.
            val auth = injectWithoutGeneric("\$auth") as Auth
            // Bound through ref_key in the render tree, so it stays null until the app-code child
            // is mounted; getCode and clear dereference it with !!.
            val appCodeRef = ref<GenComponentsAppCodeAppCode?>(null)
            val seconds = ref<Number>(0)
            // Declared outside send so the callback can clear its own timer once the count reaches
            // zero, and a new send can clear the running one.
            var timerId: Number = 0
            // For example, a click sets seconds to 10 and cancels any running timer before
            // starting a new one, so repeated sends never stack intervals. After ten one-second
            // ticks seconds is 0 and the interval clears itself. The email request runs alongside
            // the countdown, and a failed request is only logged, so the countdown still runs to
            // zero.
            val send = fun(){
                if (__props.email != "") {
                    seconds.value = 10
                    clearInterval(timerId)
                    // Counts down once per second and stops at zero
                    timerId = setInterval(fun(){
                        seconds.value -= 1
                        if (numberEquals(seconds.value, 0)) {
                            clearInterval(timerId)
                        }
                    }, 1000)
                    auth.verifyUserEmail(__props.email).then(fun(){
                        showToast(ShowToastOptions(instance.proxy!!.`$t`("mine.verificationCodeHasBeenSent"), icon = "none"))
                    }
                    ).`catch`(fun(e: Any?){
                        console.warn(e)
                    }
                    )
                }
            }
            // Returns the child's code only when it has at least six characters, so "123" yields
            // "" and "123456" yields "123456"; callers can treat "" as incomplete.
            val getCode = fun(): Any {
                val code = appCodeRef.value!!.getCode()
                if (code.length < 6) {
                    return ""
                }
                return code
            }
            val clear = fun(){
                appCodeRef.value!!.clear()
            }
            // Registers the three functions under the same keys that the class accessors read.
            expose(_uM("send" to send, "getCode" to getCode, "clear" to clear))
            return fun(): Any? {
                val _component_app_code = resolveEasyComponent("app-code", GenComponentsAppCodeAppCodeClass)
                return _cE("view", _uM("class" to "app-ver-code"), _uA(
                    _cE("view", _uM("class" to "title"), _uA(
                        _cE("text", _uM("class" to "text large bold"), _tD(_ctx.`$t`("verification.enterVerificationCode")), 1),
                        _cE("text", _uM("class" to "desc text sub mini"), _tD(_ctx.`$t`("verification.sentTo", object : UTSJSONObject() {
                            var email = _ctx.email
                        })), 1)
                    )),
                    _cV(_component_app_code, _uM("ref_key" to "appCodeRef", "ref" to appCodeRef), null, 512),
                    _cE("text", _uM("class" to _nC(_uM("resend" to true, "text" to true, "primary" to true, "disabled" to !numberEquals(unref(seconds), 0))), "onClick" to send), _tD(if (numberEquals(unref(seconds), 0)) {
                        _ctx.`$t`("verification.getVerificationCode")
                    } else {
                        _ctx.`$t`("verification.retrievedAgainIn", object : UTSJSONObject() {
                            var second = unref(seconds)
                        })
                    }), 3)
                ))
            }
        }
        /**
         * Built from styles0 on first access and reused afterwards.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(styles0))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Keyed by class name, then by selector context, where "" holds the base rule; the
                // disabled rule only applies to resend text inside app-ver-code.
                return _uM("text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".mini" to _uM("fontSize" to "24rpx"), ".min" to _uM("fontSize" to "20rpx"), ".small" to _uM("fontSize" to "26rpx"), ".middle" to _uM("fontSize" to "30rpx"), ".big" to _uM("fontSize" to "36rpx"), ".large" to _uM("fontSize" to "44rpx"), ".general" to _uM("color" to "#979797"), ".sub" to _uM("color" to "#808080"), ".primary" to _uM("color" to "#fa7598"), ".success" to _uM("color" to "#3bd4ae"), ".warn" to _uM("color" to "#ffb98e"), ".danger" to _uM("color" to "#ff5858"), ".info" to _uM("color" to "#65b2e8"), ".bold" to _uM("fontWeight" to "bold")), "normal-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff")), "desc-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080")), "swiper" to _pS(_uM("width" to "100%", "height" to "100%")), "app-ver-code" to _pS(_uM("width" to "100%")), "title" to _uM(".app-ver-code>" to _uM("marginBottom" to "100rpx")), "desc" to _uM(".app-ver-code>.title>" to _uM("marginTop" to "24rpx")), "resend" to _uM(".app-ver-code>" to _uM("marginTop" to "32rpx", "paddingTop" to "20rpx", "paddingRight" to "20rpx", "paddingBottom" to "20rpx", "paddingLeft" to "20rpx", "pointerEvents" to "auto"), ".app-ver-code>.disabled" to _uM("color" to "#929292", "pointerEvents" to "none")), "@FONT-FACE" to _uM("0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"), "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        var props = _nP(_uM("email" to _uM("type" to "String", "required" to true)))
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
