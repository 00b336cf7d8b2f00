/*
 * Runs an email verification-code login page. On load it reads the email from the page options and
 * asks auth to send a code. Once that request succeeds, it starts a resend countdown. The custom
 * verify-code component passes the finished code to verifyCode. verifyCode logs in with grant type
 * "email" and, on success, signs in, connects mate, shows a toast and relaunches the app. The
 * setup closure shares the email, countdown and isCounting refs and a mutable timer handle between
 * the handlers, the render function and the unmount hook.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.extapi.navigateBack
import io.dcloud.uniapp.extapi.reLaunch
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.framework.OnLoadOptions
import io.dcloud.uniapp.framework.Page
import io.dcloud.uniapp.framework.extapi.ReLaunchOptions
import io.dcloud.uniapp.framework.onLoad
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.injectWithoutGeneric
import io.dcloud.uniapp.vue.onUnmounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.clearInterval
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.dec
import io.dcloud.uts.numberEquals
import io.dcloud.uts.setInterval
import io.dcloud.uts.times
import io.dcloud.uts.toFixed
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

open class GenPagesVerificationCodeVerificationCode : Page {
    constructor(__ins: ComponentInternalInstance, __renderer: String?) : super(__ins, __renderer) {}
    companion object {
        /**
         * setup runs once per page instance and returns the render function. Because that function
         * reads the refs, changes to countdown or isCounting redraw the resend text.
         */
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup = fun(__props: GenPagesVerificationCodeVerificationCode): Any {
            val __ins = getCurrentInstance()!!
            val pageInstance = __ins.proxy as GenPagesVerificationCodeVerificationCode
            val renderCache = __ins.renderCache
            val instance = getCurrentInstance()!!
            val auth = injectWithoutGeneric("\$auth") as Auth
            val mate = injectWithoutGeneric("\$mate") as MateManager
            val code = ref("")
            val emailAddress = ref("")
            val countdown = ref<Number>(0)
            val isCounting = ref(false)
            // Holds the setInterval handle and is shared by startCountdown and the unmount hook.
            // It stays null until a send has succeeded, so the unmount hook only clears an
            // interval that was actually started.
            var timer: Any? = null
            val goBack = fun() {
                navigateBack.invoke(null)
            }
            // Blocks resending for 60 seconds, ticking once per second.
            val startCountdown = fun() {
                isCounting.value = true
                countdown.value = 60
                timer = setInterval(fun(){
                    // Trace: the countdown starts at 60 and each tick subtracts one, so after 60
                    // ticks it reads 0. Only the 61st tick stops the interval and re-enables
                    // resend, so the disabled state lasts about 61 seconds.
                    if (countdown.value > 0){
                        --countdown.value
                    } else {
                        clearInterval(timer as Number)
                        isCounting.value = false
                    }
                }, 1000)
            }
            val sendCode = fun() {
                // Math.random() times 1e9 is rounded to no decimals, so 0.5 gives "500000000". A
                // small random value gives fewer than nine digits.
                code.value = (Math.random() * 1000000000).toFixed(0).toString()
                (auth.verifyUserEmail(emailAddress.value).then(fun(){
                    startCountdown()
                }).`catch`(fun(err: Any?){
                    console.warn(err)
                }))
            }
            val onResend = fun() {
                // While a countdown is running, taps are ignored, so a second interval is not
                // started over the first.
                if (!isCounting.value) {
                    sendCode()
                }
            }
            // Called only after login has resolved. reLaunch replaces the whole page stack, so the
            // user cannot navigate back to this page. A sex value equal to 0 sends the user to the
            // welcome page; any other value goes to the index page.
            val onVerified = fun() {
                (auth.signin().then(fun(){
                    mate.connect()
                    showToast(ShowToastOptions(title = instance.proxy!!.`$t`("login.loginSucceeded"), icon = "none"))
                    if (numberEquals(auth.mine.sex, 0)) {
                        reLaunch.invoke(ReLaunchOptions(url = "/pages/welcome/welcome"))
                    } else {
                        reLaunch.invoke(ReLaunchOptions(url = "/pages/index/index"))
                    }
                }))
            }
            // Receives the full code from the custom-verify-code onComplete event and sends it
            // with the stored email.
            val verifyCode = fun(enteredCode: String) {
                (auth.login(
                    LoginOpts(
                        grantType = "email",
                        email = emailAddress.value,
                        code = enteredCode
                    ),
                ).then(fun(){
                    onVerified()
                }).`catch`(fun(err: Any?){
                    // The rejection value is cast to ReqRes. Its message is inserted into the
                    // loginFailed translation as the message parameter.
                    val res = err as ReqRes
                    showToast(
                        ShowToastOptions(
                            title = instance.proxy!!.`$t`("verification.loginFailed", object : UTSJSONObject() {
                                var message = res.message
                            }),
                            icon = "error"
                        ),
                    )
                }))
            }
            val onLoadHandler = fun(data: UTSJSONObject) {
                // The page must be opened with an email option that holds a String. If the key is
                // missing, get returns null and the cast throws, so no code is sent.
                emailAddress.value = data.get("email") as String
                // Sending starts on load, so the first code goes out without any user action.
                sendCode()
            }
            onLoad(
                fun(options: OnLoadOptions) {
                    onLoadHandler(options)
                },
            )
            onUnmounted(
                fun() {
                    // Stops a running countdown when the page unmounts, so the interval does not
                    // keep updating refs of a page that is gone.
                    if (timer != null) {
                        clearInterval(timer as Number)
                    }
                },
            )
            return fun(): Any? {
                val uniIcons = resolveEasyComponent("uni-icons", GenUniModulesUniIconsComponentsUniIconsUniIconsClass)
                val customVerifyCode = resolveEasyComponent("custom-verify-code", GenComponentsCustomVerifyCodeCustomVerifyCodeClass)
                // The app-page header slot gets a back icon that calls goBack, and the default
                // slot holds the page body. The "title" entry in the trailing array marks that
                // prop as changing between renders.
                return _cV(resolveEasyComponent("app-page", GenComponentsAppPageAppPageClass), _uM("title" to pageInstance.`$t`("verification.verification"), "custom-header-left-btn" to "", "custom-header-right-btn" to ""), _uM("header-left-btn" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cV(uniIcons, _uM("type" to "left", "size" to 24, "color" to "#ffffff", "onClick" to goBack))
                    )
                }
                ), "default" to withSlotCtx(fun(): UTSArray<Any> {
                    return _uA(
                        _cE("view", _uM("class" to "verification-code"), _uA(
                            _cE("view", _uM("class" to "title"), _uA(
                                _cE("text", _uM("class" to "normal-text"), _tD(pageInstance.`$t`("verification.enterVerificationCode")), 1),
                                _cE("text", _uM("class" to "desc-text"), _tD(pageInstance.`$t`("verification.sentTo", object : UTSJSONObject() {
                                    var email = emailAddress.value
                                })), 1)
                            )),
                            _cV(customVerifyCode, _uM("class" to "code-boxes", "onComplete" to verifyCode)),
                            _cE("view", _uM("class" to "resend-container"), _uA(
                                _cE("text", _uM("class" to _nC(_uA(
                                    "resend-text",
                                    _uM("disabled" to isCounting.value)
                                )), "onClick" to onResend), _tD(if (countdown.value > 0) pageInstance.`$t`("verification.retrievedAgainIn", object : UTSJSONObject() {
                                    var second = countdown.value
                                }) else pageInstance.`$t`("verification.retrievedVerificationCodeAgain")), 3)
                            ))
                        ))
                    )
                }
                ), "_" to 1), 8, _uA(
                    "title"
                ))
            }
        }

        /**
         * Built on first access by merging this page's styles0 with the app-wide GenApp.styles.
         * After that, the same merged map is reused.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ), _uA(
                GenApp.styles
            ))
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any>> = _uM()
        var emits: Map<String, Any> = _uM()
        /**
         * The page declares no props, injections in options, emits or child components. It takes
         * its dependencies through injectWithoutGeneric in setup.
         */
        var props: Map<String, Map<String, Any>> = _nP(_uM())
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".mini" to _uM("fontSize" to "24rpx"), ".min" to _uM("fontSize" to "20rpx"), ".small" to _uM("fontSize" to "26rpx"), ".middle" to _uM("fontSize" to "30rpx"), ".big" to _uM("fontSize" to "36rpx"), ".large" to _uM("fontSize" to "44rpx"), ".general" to _uM("color" to "#979797"), ".sub" to _uM("color" to "#808080"), ".primary" to _uM("color" to "#fa7598"), ".success" to _uM("color" to "#3bd4ae"), ".warn" to _uM("color" to "#ffb98e"), ".danger" to _uM("color" to "#ff5858"), ".info" to _uM("color" to "#65b2e8"), ".bold" to _uM("fontWeight" to "bold")), "normal-text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".verification-code>.title>" to _uM("lineHeight" to "100rpx", "fontSize" to "60rpx", "fontWeight" to "bold")), "desc-text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080"), ".verification-code>.title>" to _uM("lineHeight" to "60rpx", "fontSize" to "30rpx")), "swiper" to _pS(
                    _uM("width" to "100%", "height" to "100%")
                ), "title" to _uM(".verification-code>" to _uM("marginTop" to "120rpx")), "code-boxes" to _uM(".verification-code>" to _uM("marginTop" to "50rpx", "width" to "100%")), "resend-container" to _uM(".verification-code>" to _uM("marginTop" to "30rpx", "width" to "100%", "display" to "flex", "justifyContent" to "center")), "resend-text" to _uM(".verification-code>.resend-container>" to _uM("fontSize" to "28rpx", "color" to "#fa7598", "paddingTop" to "20rpx", "paddingRight" to "20rpx", "paddingBottom" to "20rpx", "paddingLeft" to "20rpx"), ".verification-code>.resend-container>.disabled" to _uM("color" to "#929292")), "@FONT-FACE" to _uM("0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"), "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")"))
                )
            }
    }
}
