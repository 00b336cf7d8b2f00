/*
 * Wraps a page's content in a themed shell. The root view's classes combine the device type, the
 * current theme and caller classes. Inside it sit an optional header with three replaceable slots,
 * the default slot, a Bluetooth picker, an upgrader modal and two loading masks. Setup builds
 * reactive state from the app's global data and local storage, then wires that state to the global
 * event bus: the theme listener attaches at once, six more attach on mount, and all seven detach
 * before unmount. Other code drives the shell through those bus events or through toast and
 * changeLoading, which setup exposes and the class reads back through its getters.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.extapi.`$emit` as __emit
import io.dcloud.uniapp.extapi.getStorageSync
import io.dcloud.uniapp.extapi.`$off` as off
import io.dcloud.uniapp.extapi.`$on` as on
import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.runtime.UniPointerEvent
import io.dcloud.uniapp.runtime.UniTouchEvent
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.SetupContext
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.createSlots
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onBeforeUnmount
import io.dcloud.uniapp.vue.onMounted
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.renderSlot
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.setRefValue
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.withSlotCtx
import io.dcloud.uniapp.vue.injectWithoutGeneric
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.numberEquals
import io.dcloud.uts.resolveInOperator
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * Each prop property delegates to $props, so a read returns the value Vue resolved for this
 * instance, falling back to the defaults declared in props below.
 */
open class GenComponentsAppPageAppPage : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins);
    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    open var header: Boolean by `$props`
    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    open var title: String by `$props`
    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    open var darkHeader: Boolean by `$props`
    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    open var customClass: String by `$props`
    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    open var customStyle: UTSJSONObject by `$props`
    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    open var customBg: Boolean by `$props`
    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    open var customHeaderTitle: Boolean by `$props`
    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    open var customHeaderLeftBtn: Boolean by `$props`
    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    open var customHeaderRightBtn: Boolean by `$props`
    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    open var noPadding: Boolean by `$props`
    @Suppress("UNCHECKED_CAST", "USELESS_CAST")
    open var loading: Boolean by `$props`
    /**
     * Reads the toast function that setup passes to __expose, unwrapping it with unref. Setting it
     * replaces that exposed entry through setRefValue under the same key.
     */
    open var toast: (opts: UTSJSONObject) -> Unit
        get() {
            return unref(this.`$exposed`["toast"]) as (opts: UTSJSONObject) -> Unit
        }
        set(value) {
            setRefValue(this.`$exposed`, "toast", value)
        }
    /**
     * Same pattern as toast: reads and writes the changeLoading entry that setup places in
     * $exposed.
     */
    open var changeLoading: (text: String?) -> Unit
        get() {
            return unref(this.`$exposed`["changeLoading"]) as (text: String?) -> Unit
        }
        set(value) {
            setRefValue(this.`$exposed`, "changeLoading", value)
        }
    companion object {
        /**
         * Runs once per instance and returns the render lambda, which is re-run when a ref it
         * reads (systemInfo, themeClass, appStatus, loadingMessage, bluetoothModalVisible) or a
         * prop changes.
         */
        var setup: (__props: GenComponentsAppPageAppPage, __ctx: SetupContext) -> Any? = fun(__props: GenComponentsAppPageAppPage, __ctx: SetupContext): Any? {
            val __expose = __ctx.expose
            // getCurrentInstance only returns an instance while setup is running, so the !! throws
            // if this function is invoked outside component setup.
            val instance = getCurrentInstance()!!
            val _ctx = instance.proxy as GenComponentsAppPageAppPage
            instance.renderCache
            val systemInfo = ref(getApp().globalData.systemInfo)
            val `$auth` = injectWithoutGeneric("$" + "auth") as Auth
            val upgraderRef = ref<GenComponentsAppUpgraderModalAppUpgraderModal?>(null)
            // Seeded from global data so the first render has a value. onMounted reads it again,
            // and after that app-status events keep it current.
            val appStatus = ref<Number>(getApp().globalData.appStatus)
            val loadingMessage = ref("")
            // This starting value never reaches a render, because handleThemeChange overwrites it
            // synchronously a few lines below.
            val themeClass = ref("theme-default")
            val bluetoothModalVisible = ref(false)
            // Theme 1 is the default theme, anything else is the dark one
            val handleThemeChange = fun(){
                // When storage holds no theme (empty string), theme stays 0, which is not 1, so
                // theme-dark is chosen. A stored 1 gives theme-default. Any non-empty stored value
                // must be a Number for the cast to succeed.
                var theme: Number = 0;
                if (getStorageSync("theme") != ""){
                    theme = getStorageSync("theme") as Number
                }
                themeClass.value = if (numberEquals(theme, 1)) {
                    "theme-default"
                } else {
                    "theme-dark"
                }
            }
            // Applied and subscribed during setup rather than in onMounted, so a theme-change
            // raised before mount still updates the class. Its matching off is in onBeforeUnmount.
            handleThemeChange()
            on("theme-change", handleThemeChange)
            // The five root handlers forward the native event unchanged to the global bus.
            // touchmove is forwarded under the name app-page-touching, not app-page-touchmove.
            val handleAppPageClick = fun(e: UniPointerEvent){
                __emit("app-page-click", e)
            }
            val handleAppPageTouchstart = fun(e: UniTouchEvent){
                __emit("app-page-touchstart", e)
            }
            val handleAppPageTouching = fun(e: UniTouchEvent){
                __emit("app-page-touching", e)
            }
            val handleAppPageTouchend = fun(e: UniTouchEvent){
                __emit("app-page-touchend", e)
            }
            val handleAppPageTouchcancel = fun(e: UniTouchEvent){
                __emit("app-page-touchcancel", e)
            }
            // options.message must be a String, while type is optional. For example, {message:
            // "Saved"} shows with icon none, and {message: "Saved", type: "success"} passes
            // success through. Every call uses a duration of 1000 ms.
            val toast = fun(options: UTSJSONObject){
                showToast(ShowToastOptions(
                    title = options.get("message") as String,
                    icon = (if (options.resolveInOperator("type")) {
                        options.get("type") as String
                    } else {
                        "none"
                    }),
                    duration = 1000
                ))
            }
            // Normalises null to the empty string, the value that the render treats as no message.
            val changeLoading = fun(message: String?){
                loadingMessage.value = message ?: ""
            }
            // Receives the app-status payload as Any? and casts it to Number, so emitters must
            // send a number.
            val updateCurrentIndex = fun(current: Any?){
                appStatus.value = current as Number
            }
            val handleToggleBluetoothModal = fun(){
                bluetoothModalVisible.value = true
            }
            // upgraderRef stays null until the upgrader modal mounts, so check-upgrade events
            // arriving before then do nothing. This handler passes false, and the mutely variant
            // below passes true.
            val handleCheckUpgrade = fun(){
                val __ref = upgraderRef.value;
                if (__ref != null) {
                    __ref.check(false)
                }
            }
            val handleCheckUpgradeMutely = fun(){
                val __ref = upgraderRef.value;
                if (__ref != null) {
                    __ref.check(true)
                }
            }
            val handleCloseBluetoothModal = fun(){
                bluetoothModalVisible.value = false
            }
            // Only these two functions are exposed. The class getters read them back from $exposed
            // by the same keys.
            __expose(_uM(
                "toast" to toast,
                "changeLoading" to changeLoading
            ))
            // Re-reads appStatus in case global data changed between setup and mount, then
            // attaches the six remaining bus listeners.
            onMounted(fun() {
                appStatus.value = getApp().globalData.appStatus
                on("app-status", updateCurrentIndex)
                on("app-page-toast", toast)
                on("app-page-loading", changeLoading)
                on("open-bluetooth", handleToggleBluetoothModal)
                on("check-upgrade", handleCheckUpgrade)
                on("check-upgrade-mutely", handleCheckUpgradeMutely)
            }
            )
            // Each off passes the same function value that was given to on, so only
            // this instance's handlers are removed. Building a new lambda here would leave the old
            // listener attached.
            onBeforeUnmount(fun() {
                off("theme-change", handleThemeChange)
                off("app-status", updateCurrentIndex)
                off("app-page-toast", toast)
                off("app-page-loading", changeLoading)
                off("open-bluetooth", handleToggleBluetoothModal)
                off("check-upgrade", handleCheckUpgrade)
                off("check-upgrade-mutely", handleCheckUpgradeMutely)
            }
            )
            return fun(): Any? {
                // Child components are resolved by tag name on each render. The class argument
                // supplies the concrete type for each tag.
                val _component_app_header = resolveEasyComponent("app-header", GenComponentsAppHeaderAppHeaderClass)
                val _component_bluetooth_select_modal = resolveEasyComponent("bluetooth-select-modal", GenComponentsBluetoothSelectModalBluetoothSelectModalClass)
                val _component_app_upgrader_modal = resolveEasyComponent("app-upgrader-modal", GenComponentsAppUpgraderModalAppUpgraderModalClass)
                val _component_uni_loading = resolveEasyComponent("uni-loading", GenUniModulesUniLoadingComponentsUniLoadingUniLoadingClass)
                // Root classes join the static page and app-page names with the device type, the
                // theme class and customClass. A deviceType of pc therefore lets the .pc rules
                // under app-page in styles0 apply.
                return _cE("view", _uM("class" to _nC(_uA(
                    "page",
                    "app-page",
                    systemInfo.value.deviceType,
                    themeClass.value,
                    __props.customClass
                )), "style" to _nS(__props.customStyle), "onClick" to handleAppPageClick, "onTouchstart" to handleAppPageTouchstart, "onTouchmove" to handleAppPageTouching, "onTouchend" to handleAppPageTouchend, "onTouchcancel" to handleAppPageTouchcancel), _uA(
                    _cE("view", _uM("style" to _nS(_uM("position" to "absolute", "top" to "0", "left" to "0", "width" to "100%", "height" to "100%"))), _uA(
                        if (isTrue(_ctx.customBg)) {
                            // The bg slot is drawn inside a full-size, absolutely positioned layer
                            // only when customBg is true. Otherwise a v-if comment node takes its
                            // place.
                            renderSlot(_ctx.`$slots`, "bg", _uM("key" to 0))
                        } else {
                            _cC("v-if", true)
                        }
                    ), 4),
                    if (isTrue(__props.header)) {
                        // Each header slot is passed only when its flag is true, and a false flag
                        // contributes null to createSlots. The page slots header-title,
                        // header-left-btn and header-right-btn are passed to app-header as title,
                        // left-btn and right-btn. The same flags also go to app-header as the
                        // custom-* props.
                        _cV(_component_app_header, _uM("key" to 0, "page-mode" to "", "title" to __props.title, "dark" to __props.darkHeader, "app-status" to appStatus.value, "custom-title" to __props.customHeaderTitle, "custom-left-btn" to __props.customHeaderLeftBtn, "custom-right-btn" to __props.customHeaderRightBtn), createSlots(_uM("_" to 2), _uA(if (isTrue(__props.customHeaderTitle)) {
                            _uM("name" to "title", "fn" to withSlotCtx(fun(): UTSArray<Any> {
                                                return _uA(renderSlot(_ctx.`$slots`, "header-title"))
                                            }
                            ), "key" to "0")
                        } else {
                            null
                        }, if (isTrue(__props.customHeaderLeftBtn)) {
                            _uM("name" to "left-btn", "fn" to withSlotCtx(fun(): UTSArray<Any> {
                                                return _uA(renderSlot(_ctx.`$slots`, "header-left-btn"))
                                            }
                            ), "key" to "1")
                        } else {
                            null
                        }, if (isTrue(__props.customHeaderRightBtn)) {
                            _uM("name" to "right-btn", "fn" to withSlotCtx(fun(): UTSArray<Any> {
                                                return _uA(renderSlot(_ctx.`$slots`, "header-right-btn"))
                                            }
                            ), "key" to "2")
                        } else {
                            null
                        })), 1032, _uA(
                            "title",
                            "dark",
                            "app-status",
                            "custom-title",
                            "custom-left-btn",
                            "custom-right-btn"
                        ))
                    } else {
                        // With header false, a comment node stands in its place. The main view,
                        // Bluetooth modal and upgrader modal that follow render regardless of
                        // props. The Bluetooth modal's close and connect events both run
                        // handleCloseBluetoothModal.
                        _cC("v-if", true)
                    },
                    _cE("view", _uM("class" to _nC(_uM("main" to true, "no-padding" to __props.noPadding))), _uA(
                        renderSlot(_ctx.`$slots`, "default")
                    ), 2),
                    _cV(_component_bluetooth_select_modal, _uM("visible" to bluetoothModalVisible.value, "onClose" to handleCloseBluetoothModal, "onConnect" to handleCloseBluetoothModal), null, 8, _uA(
                        "visible"
                    )),
                    _cV(_component_app_upgrader_modal, _uM("ref_key" to "upgraderRef", "ref" to upgraderRef), null, 512),
                    if (isTrue(_ctx.loading || loadingMessage.value != "")) {
                        // Shown while the loading prop is true or loadingMessage is non-empty. For
                        // example, changeLoading("Saving") shows the mask, and changeLoading(null)
                        // hides it again unless loading is true. The message text itself is not
                        // drawn here.
                        _cE("view", _uM("key" to 1, "class" to "loading-mask"), _uA(
                            _cV(_component_uni_loading, _uM("size" to 36, "color" to "#fff"))
                        ))
                    } else {
                        // After this placeholder comes the signin mask, which is always rendered
                        // and gains the actived class only while appStatus equals 0, for example
                        // after an app-status event carrying 0.
                        _cC("v-if", true)
                    },
                    _cE("view", _uM("class" to _nC(_uM("signin-mask" to true, "actived" to numberEquals(appStatus.value, 0)))), _uA(
                        _cV(_component_uni_loading, _uM("size" to 36, "color" to "#fff"))
                    ), 2)
                ), 38)
            }
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * No component emits are declared, because every event this component raises goes through
         * the global bus with __emit.
         */
        var emits: Map<String, Any?> = _uM()
        /**
         * customStyle's default is a factory function, so each instance that omits the prop gets
         * its own new empty UTSJSONObject.
         */
        var props = _nP(_uM("header" to _uM("type" to "Boolean", "default" to true), "title" to _uM("type" to "String", "default" to ""), "darkHeader" to _uM("type" to "Boolean", "default" to false), "customClass" to _uM("type" to "String", "default" to ""), "customStyle" to _uM("type" to "UTSJSONObject", "default" to fun(): UTSJSONObject {
            return UTSJSONObject()
        }
        ), "customBg" to _uM("type" to "Boolean", "default" to false), "customHeaderTitle" to _uM("type" to "Boolean", "default" to false), "customHeaderLeftBtn" to _uM("type" to "Boolean", "default" to false), "customHeaderRightBtn" to _uM("type" to "Boolean", "default" to false), "noPadding" to _uM("type" to "Boolean", "default" to false), "loading" to _uM("type" to "Boolean", "default" to false)))
        /**
         * Lists all eleven declared props, the same keys as in props above.
         */
        var propsNeedCastKeys = _uA(
            "header",
            "title",
            "darkHeader",
            "customClass",
            "customStyle",
            "customBg",
            "customHeaderTitle",
            "customHeaderLeftBtn",
            "customHeaderRightBtn",
            "noPadding",
            "loading"
        )
        /**
         * Computed from styles0 on first access and then kept. The styles0 getter builds a new map
         * on every read, while styles is built once.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy(fun(): Map<String, Map<String, Map<String, Any>>> {
            return _nCS(_uA(
                styles0
            ))
        }
        )
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Text size classes are mini 24rpx, min 20rpx, small 26rpx, the base 28rpx, middle
                // 30rpx, big 36rpx and large 44rpx. The @FONT-FACE entries register the HanSansSC
                // family used by the text rules, plus iconfont.
                return _uM("text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".mini" to _uM("fontSize" to "24rpx"), ".min" to _uM("fontSize" to "20rpx"), ".small" to _uM("fontSize" to "26rpx"), ".middle" to _uM("fontSize" to "30rpx"), ".big" to _uM("fontSize" to "36rpx"), ".large" to _uM("fontSize" to "44rpx"), ".general" to _uM("color" to "#979797"), ".sub" to _uM("color" to "#808080"), ".primary" to _uM("color" to "#fa7598"), ".success" to _uM("color" to "#3bd4ae"), ".warn" to _uM("color" to "#ffb98e"), ".danger" to _uM("color" to "#ff5858"), ".info" to _uM("color" to "#65b2e8"), ".bold" to _uM("fontWeight" to "bold")), "normal-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff")), "desc-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080")), "swiper" to _pS(_uM("width" to "100%", "height" to "100%")), "app-page" to _uM(".pc" to _uM("width" to "100%", "maxWidth" to 768, "height" to "100%", "borderTopLeftRadius" to "20rpx", "borderTopRightRadius" to "20rpx", "borderBottomRightRadius" to "20rpx", "borderBottomLeftRadius" to "20rpx", "boxShadow" to "0px 0px 28rpx rgba(250, 117, 152, 0.26)")), "@FONT-FACE" to _uM("0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"), "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")")))
            }
        /**
         * No components are registered here. The render resolves each child by tag through
         * resolveEasyComponent instead.
         */
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
