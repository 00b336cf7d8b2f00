/*
 * Renders a pill-shaped capsule for one Bluetooth device, showing its avatar, its name, its
 * connection state and a round action button, or only a link icon when the device prop is null.
 * Setup copies the device's fields into refs, and an immediate watch subscribes to the device's
 * "blue-state-change" and "battery-change" events. When the prop changes, the watch moves those
 * subscriptions to the new device, and unmounting removes them. Tapping the button either starts a
 * connection or asks to disconnect, and the outcome is reported through the "connect",
 * "disconnect" and "state-change" events. The global "open-bluetooth" bus event is sent when there
 * is no device.
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.extapi.`$emit` as uni__emit
import io.dcloud.uniapp.extapi.showModal
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.WatchOptions
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.injectWithoutGeneric
import io.dcloud.uniapp.vue.onBeforeUnmount
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.compareTo
import io.dcloud.uts.console
import io.dcloud.uts.numberEquals
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.UniShowModalResult

open class GenComponentsMateDeviceCapsuleMateDeviceCapsule : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {
    }
    /**
     * The device prop is declared required in props, but it can still be null, and both the script
     * and the template check for that.
     */
    open var device: MateDevice? by `$props`;
    companion object {
        @Suppress("USELESS_CAST")
        var setup: (__props: GenComponentsMateDeviceCapsuleMateDeviceCapsule) -> Any? = fun(__props: GenComponentsMateDeviceCapsuleMateDeviceCapsule): Any? {
            val __ins = getCurrentInstance()!!;
            val _ctx = __ins.proxy as GenComponentsMateDeviceCapsuleMateDeviceCapsule;
            val _cache = __ins.renderCache;
            // Used only to reach the translation function for the disconnect dialog's texts.
            val instance = getCurrentInstance()!!;
            fun __emit(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            // <script setup> scope
            val `$mate` = injectWithoutGeneric("\$mate") as MateManager
            var brandName = ref("")
            var productName = ref("")
            var productAvatar = ref("")
            var detailText = ref("")
            // Mirrors the device's state; the template treats 1 as connecting, 2 as connected and
            // any other value as disconnected.
            var blueState = ref<Number>(0)
            // Kept in step with device.battery by the watch and by _onBatteryChange.
            var battery = ref<Number>(0)
            val openBluetooth = fun() {
                // global event bus, not a component event
                uni__emit("open-bluetooth", null)
            }
            // Starts a connection and emits "connect", but only when a device exists and it
            // reports a non-positive blueState.
            val connectDevice = fun() {
                if (__props.device == null) {
                    return
                }
                // Reads the device's own blueState rather than the ref, so a device that is
                // already connecting (1) or connected (2) is never connected twice.
                if (__props.device!!.blueState > 0) {
                    return
                }
                `$mate`.deviceManager.connect(__props.device!!)
                __emit("connect")
            }
            val disconnectDevice = fun() {
                val device = __props.device!!
                if (device == null) {
                    return
                }
                val bluetooth = __props.device!!.bluetooth
                // A device without a bluetooth object, or with blueState 0, is treated as already
                // disconnected, and no dialog is shown.
                if (bluetooth == null || __props.device!!.blueState < 1) {
                    return
                }
                // The bluetooth object is captured before the dialog opens, so a confirm closes
                // that link even if the prop changes while the dialog is open; cancelling does
                // nothing.
                showModal(ShowModalOptions(title = instance.proxy!!.`$t`("play.disconnect"), content = instance.proxy!!.`$t`("play.doYouWantToDisconnect"), confirmText = instance.proxy!!.`$t`("play.break"), cancelText = instance.proxy!!.`$t`("common.cancel"), success = fun(res: UniShowModalResult){
                    if (res.confirm) {
                        bluetooth.close()
                        __emit("disconnect")
                    }
                }
                ))
            }
            // Routes a tap by the mirrored state: with 1 the tap is ignored while connecting, with
            // 2 the disconnect dialog opens, and with 0 or any other value connectDevice runs.
            val onActionClick = fun() {
                if (numberEquals(blueState.value, 1)) {
                    return
                }
                if (numberEquals(blueState.value, 2)) {
                    disconnectDevice()
                } else {
                    connectDevice()
                }
            }
            // Kept in a val so the same function reference can be passed to both on and off; a
            // payload that is not a Number makes the cast throw before the event is forwarded.
            val _handleBlueStateChange = fun(given: Any?) {
                console.log("_handleBlueStateChange", given)
                blueState.value = given as Number
                __emit("state-change", given)
            }
            // Ignores the payload and re-reads the battery level from the current prop.
            val _onBatteryChange = fun(given: Any?) {
                battery.value = __props.device!!.battery
            }
            // Because immediate is true, this runs once during setup with oldDevice null, which
            // loads the initial fields and attaches the handlers before the first render.
            watch({
                __props.device
            }, fun(device: MateDevice?, oldDevice: MateDevice?){
                // Detaching from the previous device first keeps its events from overwriting the
                // refs once another device is shown.
                if (oldDevice != null) {
                    oldDevice.off("blue-state-change", _handleBlueStateChange)
                    oldDevice.off("battery-change", _onBatteryChange)
                }
                // When the prop becomes null the refs keep their last values, but the template
                // then hides them behind the device-null branch.
                if (device != null) {
                    device.on("blue-state-change", _handleBlueStateChange)
                    device.on("battery-change", _onBatteryChange)
                    brandName.value = device.brandName
                    productName.value = device.productName
                    productAvatar.value = device.productAvatar
                    blueState.value = device.blueState
                    battery.value = device.battery
                }
            }, WatchOptions(immediate = true));
            // The watch only cleans up previous devices, so the handlers on the current one are
            // removed here.
            onBeforeUnmount(fun(){
                if (__props.device != null) {
                    var device = __props.device!!
                    device.off("blue-state-change", _handleBlueStateChange)
                    device = __props.device!!
                    device.off("battery-change", _onBatteryChange)
                }
            }
            );
            // </script> scope
            return fun(): Any? {
                // Both child components are resolved on every render and used by the branches
                // below.
                val _component_uni_loading = resolveEasyComponent("uni-loading", GenUniModulesUniLoadingComponentsUniLoadingUniLoadingClass);
                val _component_uni_icons = resolveEasyComponent("uni-icons", GenUniModulesUniIconsComponentsUniIconsUniIconsClass);
                return _cE("view", _uM("class" to "mate-device-capsule"), _uA(
                    if (_ctx.device != null) {
                        _cE(Fragment, _uM("key" to 0), _uA(
                            _cE("image", _uM("class" to "avatar", "mode" to "aspectFit", "src" to unref(productAvatar)), null, 8, _uA(
                                "src"
                            )),
                            _cE("view", _uM("class" to "info"), _uA(
                                _cE("text", _uM("class" to "name"), _tD(unref(productName)), 1),
                                if (numberEquals(unref(blueState), 2)) {
                                    // Shown for state 2; state 1 shows the connecting text and any
                                    // other value, e.g. 0, shows disconnected. The distinct keys
                                    // make the renderer swap nodes when the branch changes.
                                    _cE("text", _uM("key" to 0, "class" to "state actived"), _tD(_ctx.`$t`("common.connected")), 1);
                                } else {
                                    if (numberEquals(unref(blueState), 1)) {
                                        _cE("text", _uM("key" to 1, "class" to "state"), _tD(_ctx.`$t`("common.connecting")), 1);
                                    } else {
                                        _cE("text", _uM("key" to 2, "class" to "state desc"), _tD(_ctx.`$t`("common.disConnected")), 1);
                                    }
                                }
                            )),
                            _cE("view", _uM("class" to "action", "onClick" to onActionClick), _uA(
                                if (numberEquals(unref(blueState), 1)) {
                                    // A spinner appears while connecting, which matches
                                    // onActionClick ignoring taps in state 1; state 2 shows a
                                    // close icon, and anything else shows a link icon.
                                    _cV(_component_uni_loading, _uM("key" to 0, "size" to 24, "color" to "#ffffff"));
                                } else {
                                    if (numberEquals(unref(blueState), 2)) {
                                        _cV(_component_uni_icons, _uM("key" to 1, "type" to "closeempty", "size" to "48rpx", "color" to "#ffffff"));
                                    } else {
                                        _cV(_component_uni_icons, _uM("key" to 2, "type" to "link", "size" to "48rpx", "color" to "#ffffff"));
                                    }
                                }
                            ))
                        ), 64);
                    } else {
                        _cV(_component_uni_icons, _uM("key" to 1, "type" to "link", "size" to "48rpx", "color" to "#ffffff", "onClick" to openBluetooth));
                    }
                ));
            }
            ;
        }
        ;
        /**
         * Normalized once, on first access, from styles0.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM();
        /**
         * Only these three component events are declared; "open-bluetooth" goes through the global
         * bus instead.
         */
        var emits: Map<String, Any?> = _uM("connect" to null, "disconnect" to null, "state-change" to null)
        var props: Map<String, Map<String, Any?>> = _nP(_uM("device" to _uM("required" to true)))
        var propsNeedCastKeys: UTSArray<String> = UTSArray()
        var components: Map<String, CreateVueComponent> = _uM()
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Each top-level key is a class or tag name mapping a selector context to
                // properties: "" applies everywhere, ".mate-device-capsule>" limits a rule to
                // direct children of the capsule, and "@FONT-FACE" registers the two fonts
                // referenced by fontFamily.
                return _uM("text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".mini" to _uM("fontSize" to "24rpx"), ".min" to _uM("fontSize" to "20rpx"), ".small" to _uM("fontSize" to "26rpx"), ".middle" to _uM("fontSize" to "30rpx"), ".big" to _uM("fontSize" to "36rpx"), ".large" to _uM("fontSize" to "44rpx"), ".general" to _uM("color" to "#979797"), ".sub" to _uM("color" to "#808080"), ".primary" to _uM("color" to "#fa7598"), ".success" to _uM("color" to "#3bd4ae"), ".warn" to _uM("color" to "#ffb98e"), ".danger" to _uM("color" to "#ff5858"), ".info" to _uM("color" to "#65b2e8"), ".bold" to _uM("fontWeight" to "bold")), "normal-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff")), "desc-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080")), "swiper" to _pS(_uM("width" to "100%", "height" to "100%")), "mate-device-capsule" to _pS(_uM("backgroundColor" to "rgba(0,0,0,0.8)", "display" to "flex", "flexDirection" to "row", "justifyContent" to "center", "alignItems" to "center", "minWidth" to "80rpx", "height" to "80rpx", "borderTopLeftRadius" to 40, "borderTopRightRadius" to 40, "borderBottomRightRadius" to 40, "borderBottomLeftRadius" to 40)), "avatar" to _uM(".mate-device-capsule>" to _uM("marginLeft" to "12rpx", "width" to "64rpx", "height" to "64rpx")), "info" to _uM(".mate-device-capsule>" to _uM("paddingTop" to 6, "paddingRight" to 12, "paddingBottom" to 6, "paddingLeft" to 12)), "name" to _uM(".mate-device-capsule>.info>" to _uM("fontSize" to "28rpx", "color" to "#ffffff")), "state" to _uM(".mate-device-capsule>.info>" to _uM("marginTop" to "4rpx", "fontSize" to "24rpx", "color" to "#ffffff"), ".mate-device-capsule>.info>.actived" to _uM("color" to "#3bd4ae"), ".mate-device-capsule>.info>.desc" to _uM("color" to "#929292")), "action" to _uM(".mate-device-capsule>" to _uM("width" to "80rpx", "height" to "80rpx", "borderTopLeftRadius" to "40rpx", "borderTopRightRadius" to "40rpx", "borderBottomRightRadius" to "40rpx", "borderBottomLeftRadius" to "40rpx", "backgroundColor" to "#fa7598", "display" to "flex", "justifyContent" to "center", "alignItems" to "center")), "@FONT-FACE" to _uM("0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"), "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")")))
            }
        ;
    }
}
