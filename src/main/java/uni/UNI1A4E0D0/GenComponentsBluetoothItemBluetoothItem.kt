/*
 * Renders one row of a Bluetooth device list: avatar, product name, MAC or brand, connection state
 * and battery. Tapping the row connects the device or asks to disconnect it. An immediate watch on
 * the required `device` prop copies each new device into a local reactive InnerDevice snapshot,
 * which the render function reads, and subscribes to that device's "blue-state-change" and
 * "battery-change" events. The event handlers update the snapshot and re-emit state changes, and
 * the previous device is unsubscribed. Listeners are removed again before unmount. The parent
 * hears "connect", "disconnect" and "state-change".
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.extapi.showModal as uni_showModal
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.WatchOptions
import io.dcloud.uniapp.vue._cC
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
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.compareTo
import io.dcloud.uts.numberEquals
import uts.sdk.modules.DCloudUniModal.ShowModalOptions
import uts.sdk.modules.DCloudUniModal.UniShowModalResult

open class GenComponentsBluetoothItemBluetoothItem : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {
    }
    /**
     * The device prop is delegated to `$props` and declared required in the props map below.
     */
    open var device: MateDevice by `$props`

    companion object {
        @Suppress("USELESS_CAST")
        var setup: (__props: GenComponentsBluetoothItemBluetoothItem) -> Any? = fun(__props): Any? {
            val __ins = getCurrentInstance()!!
            val _ctx = __ins.proxy as GenComponentsBluetoothItemBluetoothItem
            __ins.renderCache
            val props = __props as GenComponentsBluetoothItemBluetoothItem
            fun emit(event: String, vararg args: Any?) {
                __ins.emit(event, *args)
            }
            val instance = getCurrentInstance()!!
            // The unchecked cast throws unless the injected "$mate" value is a MateManager; its
            // deviceManager performs the actual connection.
            val app = injectWithoutGeneric("\$mate") as MateManager
            // Holds null until the immediate watch runs, which happens during setup whenever the
            // prop is set, so handlers and the render function see a snapshot from the first
            // render on.
            val device = ref<InnerDevice?>(null)
            val connect = fun(localDevice: MateDevice) {
                // The `!!` relies on toggleConnection having already checked the snapshot for
                // null. Any state above 0 (1 connecting, 2 connected) skips a second connect.
                if (device.value!!.blueState > 0) {
                    return
                }
                app.deviceManager.connect(localDevice)
                // "connect" is emitted as soon as the request is issued, not when the link is
                // established.
                emit("connect")
            }
            val disconnect = fun(localDevice: MateDevice) {
                val bluetooth = localDevice.bluetooth
                // Without an open bluetooth link there is nothing to close, so no dialog is shown.
                if (bluetooth == null) {
                    return
                }
                if (device.value!!.blueState < 1) {
                    return
                }
                // All four dialog strings are localized through the instance's `$t`. Cancelling
                // leaves the link untouched and emits nothing.
                uni_showModal(ShowModalOptions(title = instance.proxy!!.`$t`("play.disconnect"), content = instance.proxy!!.`$t`("play.doYouWantToDisconnect"), confirmText = instance.proxy!!.`$t`("play.break"), cancelText = instance.proxy!!.`$t`("common.cancel"), success = fun(res: UniShowModalResult){
                    if (res.confirm) {
                        // Closes the link captured before the dialog opened, even if the prop
                        // changed while the dialog was showing.
                        bluetooth.close()
                        emit("disconnect")
                    }
                }))
            }
            // Tapping a connected device asks to disconnect, an idle one connects, a connecting one is ignored
            val toggleConnection = fun(){
                val localDevice = device.value ?: return
                if (numberEquals(localDevice.blueState, 1)) {
                    return
                }
                if (numberEquals(localDevice.blueState, 2)) {
                    disconnect(localDevice.device)
                } else {
                    connect(localDevice.device)
                }
            }
            val handleBlueStateChange = fun(state: Any?){
                // The event payload is untyped; a non-numeric value makes this cast throw before
                // the snapshot is touched.
                val blueState = state as Number
                val local = device.value
                if (local == null) {
                    return
                }
                // Writing into the reactive snapshot re-renders the state column. For example, a
                // payload of 2 switches the row to the connected label and shows the battery.
                local.blueState = blueState
                emit("state-change", blueState)
            }
            val handleBluetoothBatteryChange = fun(res: Any?){
                val local = device.value
                if (local == null) {
                    return
                }
                // The event payload is ignored; the current battery is re-read from the device
                // object itself.
                local.battery = local.device.battery
            }
            watch({
                props.device
            }, fun(newValue: MateDevice?, oldValue: MateDevice?){
                // Unsubscribing the old device first keeps its late events from overwriting the
                // snapshot built for the new one. `off` receives the same function objects that
                // were passed to `on`, so they match.
                if (oldValue != null) {
                    oldValue.off("blue-state-change", handleBlueStateChange)
                    oldValue.off("battery-change", handleBluetoothBatteryChange)
                }
                val localDevice = newValue
                // A null prop only drops the listeners; the existing snapshot is left as it was.
                if (localDevice == null) {
                    return
                }
                localDevice.on("blue-state-change", handleBlueStateChange)
                localDevice.on("battery-change", handleBluetoothBatteryChange)
                // Every prop change builds a fresh snapshot. Name, brand, MAC and avatar are
                // copied once here, while blueState and battery keep updating through the event
                // handlers above.
                device.value = InnerDevice(device = localDevice, brandName = localDevice.brandName, productName = localDevice.productName, mac = localDevice.mac, blueState = localDevice.blueState, battery = localDevice.battery, productAvatar = localDevice.productAvatar)
            }, WatchOptions(immediate = true))
            onBeforeUnmount(fun(){
                // Uses the device held in the snapshot, which is the one last subscribed by the
                // watch.
                device.value?.device?.off("blue-state-change", handleBlueStateChange)
                device.value?.device?.off("battery-change", handleBluetoothBatteryChange)
            })
            // The render function reads only the snapshot. The `!!` uses below assume the watch
            // has already filled it.
            return fun(): Any? {
                val _component_uni_loading = resolveEasyComponent("uni-loading", GenUniModulesUniLoadingComponentsUniLoadingUniLoadingClass)
                val _component_mate_device_battery = resolveEasyComponent("mate-device-battery", GenComponentsMateDeviceBatteryMateDeviceBatteryClass)
                // The whole row handles clicks. The description shows the MAC unless it is an
                // empty string, in which case it shows the brand name.
                return _cE("view", _uM("class" to "bluetooth-item", "onClick" to toggleConnection), _uA(_cE("view", _uM("class" to "avatar"), _uA(_cE("image", _uM("class" to "img", "mode" to "aspectFill", "src" to unref(device)?.productAvatar), null, 8, _uA("src")))), _cE("view", _uM("class" to "content"), _uA(_cE("view", _uM("class" to "name"), _uA(_cE("text", _uM("class" to "name-text"), _tD(unref(device)?.productName), 1 /* TEXT */))), _cE("view", _uM("class" to "desc"), _uA(_cE("text", _uM("class" to "desc-text"), _tD(if (unref(device)!!.mac != "") {
                    unref(device)!!.mac
                } else {
                    unref(device)?.brandName
                }), 1 /* TEXT */))))), _cE("view", _uM("class" to "info"), _uA(_cE("view", _uM("class" to "state"), _uA(if (numberEquals(unref(device)!!.blueState, 2)) {
                    _cE("text", _uM("key" to 0, "class" to "btn actived"), _tD(_ctx.`$t`("common.connected")), 1 /* TEXT */)
                } else {
                    if (numberEquals(unref(device)!!.blueState, 1)) {
                        _cV(_component_uni_loading, _uM("key" to 1, "color" to "#ffffff", "size" to 22))
                    } else {
                        _cE("text", _uM("key" to 2, "class" to "btn"), _tD(_ctx.`$t`("common.disConnected")), 1 /* TEXT */)
                    }
                })), if (numberEquals(unref(device)!!.blueState, 2)) {
                    _cE("view", _uM("key" to 0, "class" to "battery"), _uA(if (numberEquals(unref(device)!!.blueState, 2)) {
                        _cV(_component_mate_device_battery, _uM("key" to 0, "value" to unref(device)!!.battery), null, 8, _uA("value"))
                    } else {
                        _cC("v-if", true)
                    }))
                } else {
                    _cC("v-if", true)
                }))))
            }
        }
        /**
         * Built lazily on first access by normalizing styles0, then reused.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM("text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".mini" to _uM("fontSize" to "24rpx"), ".min" to _uM("fontSize" to "20rpx"), ".small" to _uM("fontSize" to "26rpx"), ".middle" to _uM("fontSize" to "30rpx"), ".big" to _uM("fontSize" to "36rpx"), ".large" to _uM("fontSize" to "44rpx"), ".general" to _uM("color" to "#979797"), ".sub" to _uM("color" to "#808080"), ".primary" to _uM("color" to "#fa7598"), ".success" to _uM("color" to "#3bd4ae"), ".warn" to _uM("color" to "#ffb98e"), ".danger" to _uM("color" to "#ff5858"), ".info" to _uM("color" to "#65b2e8"), ".bold" to _uM("fontWeight" to "bold")), "normal-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff")), "desc-text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080"), ".bluetooth-item>.content>.desc>" to _uM("fontSize" to "24rpx", "color" to "#808080")), "swiper" to _pS(_uM("width" to "100%", "height" to "100%")), "bluetooth-item" to _pS(_uM("width" to "100%", "height" to "136rpx", "paddingTop" to "28rpx", "paddingRight" to "28rpx", "paddingBottom" to "28rpx", "paddingLeft" to "28rpx", "borderTopLeftRadius" to "20rpx", "borderTopRightRadius" to "20rpx", "borderBottomRightRadius" to "20rpx", "borderBottomLeftRadius" to "20rpx", "backgroundColor" to "#1c1c1e", "display" to "flex", "flexDirection" to "row", "alignItems" to "center", "marginBottom" to "28rpx", "marginBottom:last-child" to 0)), "avatar" to _uM(".bluetooth-item>" to _uM("flexShrink" to 0, "width" to "80rpx", "height" to "80rpx", "borderTopLeftRadius" to 9999, "borderTopRightRadius" to 9999, "borderBottomRightRadius" to 9999, "borderBottomLeftRadius" to 9999, "overflow" to "hidden")), "img" to _uM(".bluetooth-item>.avatar>" to _uM("width" to "100%", "height" to "100%")), "content" to _uM(".bluetooth-item>" to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "paddingTop" to 0, "paddingRight" to "28rpx", "paddingBottom" to 0, "paddingLeft" to "28rpx")), "name-text" to _uM(".bluetooth-item>.content>.name>" to _uM("color" to "#ffffff")), "desc" to _uM(".bluetooth-item>.content>" to _uM("marginTop" to "6.4rpx")), "info" to _uM(".bluetooth-item>" to _uM("flexShrink" to 0, "display" to "flex", "flexDirection" to "column", "alignItems" to "flex-end")), "btn" to _uM(".bluetooth-item>.info>.state>" to _uM("color" to "#808080", "fontSize" to "24rpx"), ".bluetooth-item>.info>.state>.actived" to _uM("color" to "#fa7598")), "battery" to _uM(".bluetooth-item>.info>" to _uM("marginTop" to "12rpx")), "@FONT-FACE" to _uM("0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"), "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")")))
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        /**
         * Declares the three events this row emits, all without payload validators.
         */
        var emits: Map<String, Any?> = _uM("connect" to null, "disconnect" to null, "state-change" to null)
        /**
         * Only device is declared, and it is required; it is read through the delegated `device`
         * property.
         */
        var props = _nP(_uM("device" to _uM("required" to true)))
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
