/*
 * Guides a user through putting a device onto Wi-Fi through the device's own link: a waiting
 * screen while blueState is not 2, then a two-page swiper with the Wi-Fi networks the device
 * reports and a password form for the picked SSID, then a waiting screen once wifiState reaches 2,
 * until the device comes online and the component emits "close". Setup creates reactive refs and
 * four event handlers that only write those refs. A watcher on the device prop, run immediately,
 * moves the handler subscriptions from the old device to the new one, primes the refs from the
 * device's current values and asks the manager to connect when blueState is -1. The returned
 * render function reads the refs to pick one of three screens, and the subscriptions are removed
 * again before unmount.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.extapi.showToast
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.RenderHelpers
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.WatchOptions
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.injectWithoutGeneric
import io.dcloud.uniapp.vue.onBeforeUnmount
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.trySetRefValue
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared.isTrue
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts.UTSJSONObject
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.numberEquals
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import uts.sdk.modules.DCloudUniPrompt.ShowToastOptions

/**
 * Component class whose only prop, device, is read through the delegated $props map, and whose
 * setup, styles and option tables live in the companion.
 */
open class GenComponentsNetworkConnectionNetworkConnection : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins)

    /**
     * Declared required in props, but typed nullable, so every handler and the watcher check for
     * null before touching it.
     */
    open var device: MateDevice? by `$props`

    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenComponentsNetworkConnectionNetworkConnection) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenComponentsNetworkConnectionNetworkConnection
            val _cache = __ins.renderCache
            // Forwards to the instance emitter; "close" is the only event declared in emits and
            // the only one sent.
            fun emit(event: String, vararg do_not_transform_spread: Any?) {
                __ins.emit(event, *do_not_transform_spread)
            }
            val instance = getCurrentInstance()!!
            // Wi-Fi provisioning error messages keyed by the device's error code
            val configStatus = Map<Number, String>()
            // Code 0 maps to an empty message, so a device with no error clears errorTip and the
            // render hides the error text.
            configStatus.set(0, "")
            // Each message is translated once here when setup runs and stored as a plain string.
            configStatus.set(1, instance.proxy!!.`$t`("play.illegalInstruction"))
            configStatus.set(2, instance.proxy!!.`$t`("play.lengthExceedsTheLimit"))
            configStatus.set(3, instance.proxy!!.`$t`("play.commandRejected"))
            configStatus.set(4, instance.proxy!!.`$t`("play.voucherDecodingFailed"))
            configStatus.set(5, instance.proxy!!.`$t`("play.connectionTimedOut"))
            configStatus.set(6, instance.proxy!!.`$t`("play.authenticationError"))
            configStatus.set(7, instance.proxy!!.`$t`("play.incorrectPassword"))
            configStatus.set(8, instance.proxy!!.`$t`("play.theNetworkWasNotFound"))
            configStatus.set(9, instance.proxy!!.`$t`("play.signalLost"))
            // Codes 0 to 10 are the only keys; onWifiChange unwraps the lookup with !!, so it
            // relies on wifiError staying within this range.
            configStatus.set(10, instance.proxy!!.`$t`("play.otherErrors"))
            // Shared manager provided under the "$mate" key; here it is used only to start a
            // connection to a device whose blueState is -1.
            val manager = injectWithoutGeneric("\$mate") as MateManager
            // True only while the device's blueState equals 2; when false the whole component
            // shows the attempting-to-connect screen.
            val blueOn = ref(false)
            // Selects the swiper page: false shows the network list, true the password form.
            val showConnect = ref(false)
            val errorTip = ref("")
            val wifiList = ref<UTSArray<DeviceWifiItem>>(UTSArray())
            val selectedSsid = ref("")
            val password = ref("")
            // True from the moment onConnect writes the credentials until the device reports a
            // wifiState other than 1; it shows a spinner and disables the password input.
            val connecting = ref(false)
            // Set when wifiState reaches 2; it swaps the swiper for the waiting screen until the
            // device comes online.
            val loading = ref(false)
            // The argument is ignored and the device's current blueState is read instead, so the
            // watcher can prime it with any value.
            val onBlueState = fun(state: Any?) {
                val device = __props.device
                if (device != null) {
                    blueOn.value = numberEquals(device.blueState, 2)
                }
            }
            // Example: wifiState 3 with wifiError 7 sets errorTip to the incorrect-password text
            // and clears connecting while the form stays open; wifiState 2 also hides the form and
            // shows the waiting screen; wifiState 1 leaves connecting as it is.
            val onWifiChange = fun(state: Any?) {
                val device = __props.device
                if (device != null) {
                    console.log(device.wifiState, device.wifiError)
                    errorTip.value = configStatus.get(device.wifiError)!!
                    if (!numberEquals(device.wifiState, 1)) {
                        connecting.value = false
                    }
                    if (numberEquals(device.wifiState, 2)) {
                        showConnect.value = false
                        loading.value = true
                    }
                }
            }
            // Replaces the whole list with the array the device sends; the cast is unchecked, so
            // elements are only read as DeviceWifiItem when the list renders.
            val onWifiList = fun(list: Any?) {
                wifiList.value = list as UTSArray<DeviceWifiItem>
            }
            // Acts only when online is above 0: it clears the list, the spinners and the error,
            // shows a toast and emits "close"; selectedSsid, password and showConnect are left
            // untouched.
            val onOnlineChange = fun(state: Any?) {
                val device = __props.device
                if (device != null) {
                    if (device.online > 0) {
                        wifiList.value = UTSArray()
                        connecting.value = false
                        loading.value = false
                        errorTip.value = ""
                        showToast(ShowToastOptions(title = instance.proxy!!.`$t`("play.equipmentOnline"), icon = "none"))
                        emit("close")
                    }
                }
            }
            // Called from a tap on a list row; it stores the SSID and flips the swiper to the
            // password page.
            val onWifiPicked = fun(ssid: String) {
                selectedSsid.value = ssid
                showConnect.value = true
            }
            // Does nothing if there is no device or no bluetooth object; connecting is set before
            // the write so the spinner and the disabled input appear at once.
            val onConnect = fun() {
                val bluetooth = __props.device?.bluetooth
                if (bluetooth != null) {
                    connecting.value = true
                    bluetooth.writeWifi(selectedSsid.value, password.value)
                }
            }
            // Runs immediately for the initial prop value and again whenever the prop points to
            // another device, so subscriptions always follow the current device.
            watch({
                __props.device
            }, fun(device: MateDevice?, oldDevice: MateDevice?) {
                // Detaching the previous device stops its events from writing to this component's
                // refs; off matches by the same function values that were passed to on.
                if (oldDevice != null) {
                    oldDevice.off("blue-state-change", onBlueState)
                    oldDevice.off("online-change", onOnlineChange)
                    oldDevice.off("wifi-change", onWifiChange)
                    oldDevice.off("wifi-list", onWifiList)
                }
                if (device != null) {
                    // Events fired before subscribing are not replayed, so the refs are primed
                    // from the device's current blueState, wifi error and wifi list first.
                    onBlueState(device.wifiState)
                    onWifiChange(device.wifiState)
                    onWifiList(device.wifiList)
                    device.on("blue-state-change", onBlueState)
                    device.on("online-change", onOnlineChange)
                    device.on("wifi-change", onWifiChange)
                    device.on("wifi-list", onWifiList)
                    // Only a blueState of -1 starts a connection; any other state is left to the
                    // device's own events.
                    if (numberEquals(device.blueState, -1)) {
                        manager.deviceManager.connect(device)
                    }
                }
            }, WatchOptions(immediate = true))
            // Detaches from whichever device is current at unmount; earlier devices were already
            // detached by the watcher.
            onBeforeUnmount(fun() {
                __props.device?.off("blue-state-change", onBlueState)
                __props.device?.off("online-change", onOnlineChange)
                __props.device?.off("wifi-change", onWifiChange)
                __props.device?.off("wifi-list", onWifiList)
            })
            // Render closure: blueOn selects between the provisioning UI and the
            // attempting-to-connect screen, then loading selects between the swiper and the
            // waiting screen.
            return fun(): Any? {
                val _component_uni_icons = resolveEasyComponent("uni-icons", GenUniModulesUniIconsComponentsUniIconsUniIconsClass)
                val _component_jeek_input = resolveEasyComponent("jeek-input", GenUniModulesJeekUiComponentsJeekInputJeekInputClass)
                val _component_uni_loading = resolveEasyComponent("uni-loading", GenUniModulesUniLoadingComponentsUniLoadingUniLoadingClass)
                val _component_jeek_button = resolveEasyComponent("jeek-button", GenUniModulesJeekUiComponentsJeekButtonJeekButtonClass)
                return _cE("view", _uM("class" to "network-connection"), _uA(
                    if (isTrue(unref(blueOn))) {
                        _cE(Fragment, _uM("key" to 0), _uA(
                            if (isTrue(!unref(loading))) {
                                // The page index comes only from showConnect: 1 for the form, 0
                                // for the list; touch swiping is disabled, so pages change only
                                // through a row tap or the back title.
                                _cE("swiper", _uM("key" to 0, "current" to if (unref(showConnect)) {
                                    1
                                } else {
                                    0
                                }, "class" to "wifi-selector", "disable-touch" to true), _uA(
                                    _cE("swiper-item", null, _uA(
                                        _cE("list-view", _uM("class" to "wifi-list"), _uA(
                                            _cE(Fragment, null, RenderHelpers.renderList(unref(wifiList), fun(item, key, __index, _cached): Any {
                                                // Each row is keyed by the key renderList passes for
                                                // the item, and tapping it opens the form for that
                                                // SSID.
                                                return _cE("list-item", _uM("class" to "wifi-item", "key" to key, "onClick" to fun() {
                                                    onWifiPicked(item.ssid)
                                                }), _uA(
                                                    _cE("text", _uM("class" to "normal-text"), _tD(item.ssid), 1),
                                                    _cE("text", _uM("class" to "desc-text"), _tD(item.db) + "DBm", 1)
                                                ), 8, _uA(
                                                    "onClick"
                                                ))
                                            }), 128),
                                            _cE("list-item", _uM("class" to "loading-space"), _uA(
                                                _cE("text", _uM("class" to "text"), _tD(_ctx.`$t`("play.searchingWifi")), 1)
                                            ))
                                        ))
                                    )),
                                    _cE("swiper-item", null, _uA(
                                        _cE("view", _uM("class" to "connect-modal"), _uA(
                                            _cE("view", _uM("class" to "input-box"), _uA(
                                                _cE("view", _uM("class" to "title", "onClick" to fun() {
                                                    // Goes back to the list page; the typed password,
                                                    // selectedSsid and errorTip are kept.
                                                    showConnect.value = false
                                                }), _uA(
                                                    _cV(_component_uni_icons, _uM("type" to "back", "size" to "48rpx", "color" to "#fff")),
                                                    _cE("text", _uM("class" to "text big bold"), _tD(_ctx.`$t`("play.connectedTo", object : UTSJSONObject() {
                                                        var ssid = unref(selectedSsid)
                                                    })), 1)
                                                ), 8, _uA(
                                                    "onClick"
                                                )),
                                                _cV(_component_jeek_input, _uM("modelValue" to unref(password), "onUpdate:modelValue" to _uA(fun(`$event`: String) {
                                                    trySetRefValue(password, `$event`)
                                                }, fun(`$event`: String) {
                                                    password.value = `$event`
                                                }), "placeholder" to _ctx.`$t`("play.pleaseEnterWifiPassword"), "type" to "safe-password", "password" to "", "disabled" to unref(connecting)), null, 8, _uA(
                                                    "modelValue",
                                                    "placeholder",
                                                    "disabled",
                                                    "onUpdate:modelValue"
                                                )),
                                                _cE("view", _uM("class" to "tips"), _uA(
                                                    if (isTrue(unref(connecting))) {
                                                        _cV(_component_uni_loading, _uM("key" to 0, "color" to "#ffffff", "size" to 22))
                                                    } else {
                                                        _cC("v-if", true)
                                                    },
                                                    if (unref(errorTip) != "") {
                                                        _cE("text", _uM("key" to 1, "class" to "error-tip"), _tD(unref(errorTip)), 1)
                                                    } else {
                                                        _cC("v-if", true)
                                                    }
                                                ))
                                            )),
                                            _cV(_component_jeek_button, _uM("type" to "primary", "text" to _ctx.`$t`("common.confirm"), "onClick" to onConnect), null, 8, _uA(
                                                "text"
                                            ))
                                        ))
                                    ))
                                ), 8, _uA(
                                    "current"
                                ))
                            } else {
                                // Waiting screen shown after wifiState 2, naming the chosen SSID;
                                // it stays until onOnlineChange emits "close".
                                _cE("view", _uM("key" to 1, "class" to "loading-box"), _uA(
                                    _cE("text", _uM("class" to "normal-text"), _tD(_ctx.`$t`("play.connectedToSsidAndWaitting", object : UTSJSONObject() {
                                        var ssid = unref(selectedSsid)
                                    })), 1),
                                    _cV(_component_uni_loading, _uM("color" to "#ffffff", "size" to 64)),
                                    _cE("text", _uM("class" to "desc-text"), _tD(_ctx.`$t`("play.checkWifi")), 1)
                                ))
                            }
                        ), 64)
                    } else {
                        // Shown whenever blueOn is false, including before the manager connection
                        // started in the watcher completes.
                        _cE("view", _uM("key" to 1, "class" to "loading-box"), _uA(
                            _cE("text", _uM("class" to "normal-text"), _tD(_ctx.`$t`("play.attemptingToConnectDevice")), 1),
                            _cV(_component_uni_loading, _uM("color" to "#ffffff", "size" to 64)),
                            _cE("text", _uM("class" to "desc-text"), _tD(_ctx.`$t`("play.distributionNetworkMode")), 1)
                        ))
                    }
                ))
            }
        }
        /**
         * Normalized once, on first access, from styles0.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Style table keyed by class or tag name, then by the selector context that must
                // precede it, with an empty key meaning no context; it also registers the two font
                // faces used by the text styles.
                return _uM("text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".mini" to _uM("fontSize" to "24rpx"), ".min" to _uM("fontSize" to "20rpx"), ".small" to _uM("fontSize" to "26rpx"), ".middle" to _uM("fontSize" to "30rpx"), ".big" to _uM("fontSize" to "36rpx"), ".large" to _uM("fontSize" to "44rpx"), ".general" to _uM("color" to "#979797"), ".sub" to _uM("color" to "#808080"), ".primary" to _uM("color" to "#fa7598"), ".success" to _uM("color" to "#3bd4ae"), ".warn" to _uM("color" to "#ffb98e"), ".danger" to _uM("color" to "#ff5858"), ".info" to _uM("color" to "#65b2e8"), ".bold" to _uM("fontWeight" to "bold"), ".network-connection>.wifi-selector .wifi-list .loading-space>" to _uM("marginTop" to "12rpx", "textAlign" to "center", "fontSize" to "24rpx", "color" to "#808080"), ".network-connection>.wifi-selector .connect-modal>.input-box>.title>" to _uM("marginLeft" to "12rpx")), "normal-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff")), "desc-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080")), "swiper" to _pS(_uM("width" to "100%", "height" to "100%")), "network-connection" to _pS(_uM("position" to "relative", "width" to "100%", "height" to "100%", "display" to "flex", "flexDirection" to "column")), "wifi-selector" to _uM(".network-connection>" to _uM("width" to "100%", "height" to "100%")), "wifi-list" to _uM(".network-connection>.wifi-selector " to _uM("width" to "100%", "height" to "100%")), "wifi-item" to _uM(".network-connection>.wifi-selector .wifi-list " to _uM("marginBottom" to "28rpx", "width" to "100%", "paddingTop" to "28rpx", "paddingRight" to "28rpx", "paddingBottom" to "28rpx", "paddingLeft" to "28rpx", "borderTopLeftRadius" to "20rpx", "borderTopRightRadius" to "20rpx", "borderBottomRightRadius" to "20rpx", "borderBottomLeftRadius" to "20rpx", "backgroundColor" to "#1c1c1e", "display" to "flex", "flexDirection" to "row", "justifyContent" to "space-between", "alignItems" to "center")), "loading-space" to _uM(".network-connection>.wifi-selector .wifi-list " to _uM("display" to "flex", "alignItems" to "center")), "connect-modal" to _uM(".network-connection>.wifi-selector " to _uM("width" to "100%", "height" to "100%", "display" to "flex", "flexDirection" to "column", "justifyContent" to "space-between", "alignItems" to "center", "paddingTop" to "120rpx", "paddingBottom" to "60rpx")), "input-box" to _uM(".network-connection>.wifi-selector .connect-modal>" to _uM("width" to "100%")), "title" to _uM(".network-connection>.wifi-selector .connect-modal>.input-box>" to _uM("marginBottom" to "48rpx", "display" to "flex", "flexDirection" to "row", "justifyContent" to "flex-start", "alignItems" to "center")), "error-tip" to _uM(".network-connection>.wifi-selector .connect-modal>.input-box>" to _uM("marginTop" to "12rpx", "fontSize" to "24rpx", "color" to "#ff5858")), "loading-box" to _uM(".network-connection>" to _uM("position" to "absolute", "top" to 0, "left" to 0, "width" to "100%", "height" to "100%", "paddingTop" to "96rpx", "paddingRight" to "96rpx", "paddingBottom" to "96rpx", "paddingLeft" to "96rpx", "display" to "flex", "flexDirection" to "column", "justifyContent" to "space-between", "alignItems" to "center")), "@FONT-FACE" to _uM("0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"), "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM("close" to null)
        /**
         * The device prop is required; its type is not declared here.
         */
        var props = _nP(_uM("device" to _uM("required" to true)))
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
