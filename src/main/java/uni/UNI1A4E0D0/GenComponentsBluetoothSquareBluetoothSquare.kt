/*
 * Renders a dark card for one Bluetooth device passed in as the required "device" prop. The card
 * shows the product name, a coloured status dot with a localized label, the product image, and a
 * battery indicator that appears only while connected. Setup copies the prop's fields into a local
 * InnerDevice ref and subscribes to the prop's "blue-state-change" and "battery-change" events, so
 * later updates arrive through those events rather than by re-reading the prop. When the prop is
 * replaced, the listeners move from the old device to the new one, and they are removed again
 * before unmount. Each state change is also re-emitted to the parent as "state-change".
 */
package uni.UNI1A4E0D0

import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Ref
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.WatchOptions
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue.onBeforeUnmount
import io.dcloud.uniapp.vue.resolveEasyComponent
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uM
import io.dcloud.uts._uA
import io.dcloud.uts.numberEquals

open class GenComponentsBluetoothSquareBluetoothSquare : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {
        // Keeping the props map itself means the device getter and setter read and write the live
        // prop entry rather than a copy.
        this.deviceDelegate = this.`$props`;
    }
    private var deviceDelegate: Map<String, Any?>;
    open var device: MateDevice
        get() {
            // The unchecked cast throws if the entry is absent or is not a MateDevice.
            return this.deviceDelegate.get("device") as MateDevice;
        }
        set(value) {
            this.deviceDelegate.set("device", value);
        }
    companion object {
        var setup: (__props: GenComponentsBluetoothSquareBluetoothSquare) -> Any? = fun(__props: GenComponentsBluetoothSquareBluetoothSquare): Any? {
            // Setup must run while a component instance is current, or the non-null assertion
            // throws.
            var __ins = getCurrentInstance()!!;
            val _tt = __ins.proxy!!;
            val _ctx = _tt as GenComponentsBluetoothSquareBluetoothSquare;
            __ins.renderCache;
            getCurrentInstance()!!;
            // Starts as null, but the render function asserts it non-null, so the immediate watch
            // below must fill it before the first render.
            val device: Ref<InnerDevice?> = ref<InnerDevice?>(null);
            // Same function objects are passed to on() and off() so listeners can be removed
            val stateChange = fun(arg: Any?) {
                // The event argument must be a Number, or the cast throws.
                val value = arg as Number;
                // If no InnerDevice exists yet, the change is dropped and nothing is emitted.
                device.value?.let(fun(it){
                    it.blueState = value;
                    __ins.emit("state-change", value);
                });
            }
            val batteryChange = fun(arg: Any?) {
                device.value?.let(fun(device){
                    // The event argument is ignored; the battery level is re-read from the wrapped
                    // MateDevice.
                    device.battery = device.device.battery;
                });
            }
            // With immediate set, the callback runs once during setup with a null old value, which
            // subscribes the first device.
            watch({
                return@watch __props.device;
            }, fun(val0: MateDevice?, oldVal: MateDevice?){
                // Removal works because on() received these same function objects.
                if (oldVal != null) {
                    oldVal.off("blue-state-change", stateChange);
                    oldVal.off("battery-change", batteryChange);
                }
                if (val0 != null) {
                    val0.on("blue-state-change", stateChange);
                    val0.on("battery-change", batteryChange);
                    val productName = val0.productName;
                    val productAvatar = val0.productAvatar;
                    val blueState = val0.blueState;
                    val battery = val0.battery;
                    val brandName = val0.brandName;
                    val mac = val0.mac;
                    // Takes a snapshot of the device's fields; later changes reach it only through
                    // the two listeners. If the new value is null, the previous InnerDevice stays
                    // in place.
                    device.value = InnerDevice(val0, brandName, productName, mac, blueState, battery, productAvatar);
                }
            }, WatchOptions(immediate = true));
            // Unsubscribes the MateDevice held in the ref, which is the latest prop seen by the
            // watch.
            onBeforeUnmount(fun(){
                device.value?.device?.let(fun(it){
                    it.off("blue-state-change", stateChange);
                });
                device.value?.device?.let(fun(it){
                    it.off("battery-change", batteryChange);
                });
            });
            return fun(): Any? {
                // Resolves the battery component for each render; it receives the snapshot's
                // battery value.
                val _component_mate_device_battery = resolveEasyComponent("mate-device-battery", GenComponentsMateDeviceBatteryMateDeviceBatteryClass);
                return _cE("view", _uM("class" to "bluetooth-square"), _uA(
                    _cE("view", _uM("class" to "header"), _uA(
                        _cE("text", _uM("class" to "text bold"), _tD(unref(device)?.productName), 1),
                        if (numberEquals(unref(device)!!.blueState, 2)) {
                            // A blueState of 2 gives the green "success" dot and the connected
                            // label. A value of 1 gives the "actived" dot and the connecting
                            // label. Any other value, for example 0 or 3, falls through to the
                            // grey disconnected branch. Keys 0 to 2 let the renderer tell the
                            // branches apart.
                            _cE("view", _uM("key" to 0, "class" to "desc"), _uA(
                                _cE("view", _uM("class" to "dot success")),
                                _cE("text", _uM("class" to "text bold"), _tD(_ctx.`$t`("common.connected")), 1)
                            ));
                        } else if (numberEquals(unref(device)!!.blueState, 1)) {
                            _cE("view", _uM("key" to 1, "class" to "desc"), _uA(
                                _cE("view", _uM("class" to "dot actived")),
                                _cE("text", _uM("class" to "text bold"), _tD(_ctx.`$t`("common.connecting")), 1)
                            ));
                        } else {
                            _cE("view", _uM("key" to 2, "class" to "desc"), _uA(
                                _cE("view", _uM("class" to "dot")),
                                _cE("text", _uM("class" to "text bold"), _tD(_ctx.`$t`("common.disConnected")), 1)
                            ));
                        }
                    )),
                    _cE("image", _uM("class" to "avatar", "mode" to "aspectFit", "src" to unref(device)?.productAvatar), null, 8, _uA("src")),
                    if (numberEquals(unref(device)!!.blueState, 2)) {
                        // The battery row appears only when blueState equals 2. The trailing 8 and
                        // the "value" list mark that prop as the one dynamic binding to patch.
                        _cE("view", _uM("key" to 0, "class" to "state"), _uA(
                            _cV(_component_mate_device_battery, _uM("value" to unref(device)!!.battery), null, 8, _uA("value"))
                        ));
                    } else {
                        // A comment placeholder holds this child slot while the battery row is
                        // hidden, keeping sibling positions stable.
                        _cC("v-if", true);
                    }
                ));
            }
        }
        ;
        /**
         * Normalized once, on first access, from the raw table below.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * Builds a new map on every read, so it is read through the lazy styles value.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                // Keyed by class name, then by selector context: "" for the bare class and
                // ".bluetooth-square>..." for child paths. The dot is grey by default, orange with
                // "actived" and green with "success". The two font families are loaded from the
                // @FONT-FACE entries.
                return _uM("text" to _uM("" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"), ".mini" to _uM("fontSize" to "24rpx"), ".min" to _uM("fontSize" to "20rpx"), ".small" to _uM("fontSize" to "26rpx"), ".middle" to _uM("fontSize" to "30rpx"), ".big" to _uM("fontSize" to "36rpx"), ".large" to _uM("fontSize" to "44rpx"), ".general" to _uM("color" to "#979797"), ".sub" to _uM("color" to "#808080"), ".primary" to _uM("color" to "#fa7598"), ".success" to _uM("color" to "#3bd4ae"), ".warn" to _uM("color" to "#ffb98e"), ".danger" to _uM("color" to "#ff5858"), ".info" to _uM("color" to "#65b2e8"), ".bold" to _uM("fontWeight" to "bold"), ".bluetooth-square>.state>" to _uM("color" to "#808080", "fontSize" to "24rpx"), ".bluetooth-square>.state>.actived" to _uM("color" to "#ffffff")), "normal-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff")), "desc-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080")), "swiper" to _pS(_uM("width" to "100%", "height" to "100%")), "bluetooth-square" to _pS(_uM("width" to "100%", "height" to "100%", "paddingTop" to "30rpx", "paddingRight" to "20rpx", "paddingBottom" to "30rpx", "paddingLeft" to "20rpx", "borderTopLeftRadius" to "20rpx", "borderTopRightRadius" to "20rpx", "borderBottomRightRadius" to "20rpx", "borderBottomLeftRadius" to "20rpx", "backgroundColor" to "#1c1c1e", "display" to "flex", "flexDirection" to "column")), "header" to _uM(".bluetooth-square>" to _uM("flexShrink" to 0, "display" to "flex", "flexDirection" to "row", "justifyContent" to "space-between", "alignItems" to "flex-start")), "desc" to _uM(".bluetooth-square>.header>" to _uM("display" to "flex", "flexDirection" to "row", "alignItems" to "center")), "dot" to _uM(".bluetooth-square>.header>.desc>" to _uM("marginRight" to "10rpx", "width" to "16rpx", "height" to "16rpx", "borderTopLeftRadius" to "8rpx", "borderTopRightRadius" to "8rpx", "borderBottomRightRadius" to "8rpx", "borderBottomLeftRadius" to "8rpx", "backgroundColor" to "#929292"), ".bluetooth-square>.header>.desc>.actived" to _uM("backgroundColor" to "#ffb98e"), ".bluetooth-square>.header>.desc>.success" to _uM("backgroundColor" to "#3bd4ae")), "avatar" to _uM(".bluetooth-square>" to _uM("flexGrow" to 1, "flexShrink" to 1, "flexBasis" to "0%", "width" to "100%", "height" to "100%")), "state" to _uM(".bluetooth-square>" to _uM("marginTop" to "12rpx", "flexDirection" to "row", "justifyContent" to "center")), "@FONT-FACE" to _uM("0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"), "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")")));
            }
        var inheritAttrs = true;
        var inject: Map<String, Map<String, Any?>> = _uM();
        /**
         * Events the parent may listen for; "state-change" carries the numeric Bluetooth state.
         */
        var emits: Map<String, Any?> = _uM("connect" to null, "disconnect" to null, "state-change" to null);
        /**
         * Only "device" is declared, as required and with no type check, so the getter's cast is
         * the only type enforcement.
         */
        var props: Map<String, Map<String, Any?>> = _nP(_uM("device" to _uM("required" to true)));
        var propsNeedCastKeys: UTSArray<String> = UTSArray();
        var components: Map<String, CreateVueComponent> = _uM();
    }
}
