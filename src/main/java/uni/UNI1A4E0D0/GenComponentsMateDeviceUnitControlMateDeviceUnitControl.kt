/*
 * Renders one device unit as a round tap target with its name below, and for slider units opens a
 * popup panel with a slider drawn over the circle's spot. The setup function keeps reactive refs
 * for the shown value, the active highlight and the popup position. It watches the unit prop so
 * that the unit's "change" events refresh those refs. User changes go through onSliderChange,
 * which updates the unit and sends the value to the device, either over Bluetooth or through the
 * device's config call. The render function reads these refs. The styles map supplies the circle,
 * the mask and the growing panel animation.
 */
@file:Suppress("UNCHECKED_CAST", "USELESS_CAST", "INAPPLICABLE_JVM_NAME", "UNUSED_ANONYMOUS_PARAMETER")
package uni.UNI1A4E0D0

import io.dcloud.uniapp.extapi.getWindowInfo
import io.dcloud.uniapp.runtime.UniPointerEvent
import io.dcloud.uniapp.runtime.UniViewElement
import io.dcloud.uniapp.vue.ComponentInternalInstance
import io.dcloud.uniapp.vue.CreateVueComponent
import io.dcloud.uniapp.vue.Fragment
import io.dcloud.uniapp.vue.VueComponent
import io.dcloud.uniapp.vue.WatchOptions
import io.dcloud.uniapp.vue.getCurrentInstance
import io.dcloud.uniapp.vue.onBeforeUnmount
import io.dcloud.uniapp.vue.ref
import io.dcloud.uniapp.vue.unref
import io.dcloud.uniapp.vue.watch
import io.dcloud.uniapp.vue._cC
import io.dcloud.uniapp.vue._cE
import io.dcloud.uniapp.vue._cV
import io.dcloud.uniapp.vue._nCS
import io.dcloud.uniapp.vue._nP
import io.dcloud.uniapp.vue._pS
import io.dcloud.uniapp.vue.shared._nC
import io.dcloud.uniapp.vue.shared._nS
import io.dcloud.uniapp.vue.shared._tD
import io.dcloud.uts.Map
import io.dcloud.uts.Math
import io.dcloud.uts.UTSArray
import io.dcloud.uts._uA
import io.dcloud.uts._uM
import io.dcloud.uts.compareTo
import io.dcloud.uts.minus
import io.dcloud.uts.numberEquals
import io.dcloud.uts.toString

/**
 * Vue component whose two props, device and unit, are both required; all behaviour lives in the
 * companion's setup function.
 */
open class GenComponentsMateDeviceUnitControlMateDeviceUnitControl : VueComponent {
    constructor(__ins: ComponentInternalInstance) : super(__ins) {}
    open var device: MateDevice by `$props`
    open var unit: DeviceUnit by `$props`
    companion object {
        @Suppress("UNUSED_PARAMETER", "UNUSED_VARIABLE")
        var setup: (__props: GenComponentsMateDeviceUnitControlMateDeviceUnitControl) -> Any? = fun(__props: GenComponentsMateDeviceUnitControlMateDeviceUnitControl): Any? {
            // getCurrentInstance only returns an instance while setup is running, so the non-null
            // assertion relies on setup being called by the framework.
            val __ins = getCurrentInstance()!!
            // The render function reads props through this proxy so that unit and config lookups
            // stay reactive.
            val __ctx = __ins.proxy as GenComponentsMateDeviceUnitControlMateDeviceUnitControl
            val __cache = __ins.renderCache
            // ref
            val outerCircleRef = ref<UniViewElement?>(null)
            val lineBottom = ref<Number>(0)
            val lineLeft = ref<Number>(0)
            val actived = ref<Boolean>(false)
            val popupShown = ref<Boolean>(false)
            val sliderValue = ref<Number>(0)
            // Window info is read once when setup runs, so popup offsets use the window height
            // from that moment.
            val systemInfo = getWindowInfo()
            val onLineClick = fun(e: UniPointerEvent) {
                // Stops the click from bubbling to the mask, whose own click handler would
                // otherwise close the popup when the panel itself is tapped.
                e.stopPropagation()
            }
            // Single write path for user changes: the unit and the displayed value are updated
            // first, then the device is told, so the UI does not wait for the device.
            val onSliderChange = fun(value: Number) {
                val device = __props.device
                __props.unit.value = value
                sliderValue.value = value
                // Devices of type 1 get a Bluetooth write with no arguments, after unit.value has
                // already been set; every other device receives the unit and value through config.
                if (device != null && numberEquals(device.deviceType, 1)) {
                    device.bluetooth?.write()
                } else {
                    device?.config(__props.unit, value)
                }
            }
            // Switch units toggle in place without a popup; other units open the popup anchored to
            // the circle.
            val onCircleClick = fun() {
                if (__props.unit.config.type == "switch") {
                    // Toggle rule: a value of 0 becomes 1, and any other value (1, 5, -2) becomes
                    // 0.
                    onSliderChange(if (numberEquals(__props.unit.value, 0)) 1 else 0)
                    return
                }
                // The ref is bound to the same element that carries this click handler, so it is
                // set by the time a click arrives.
                val rect = outerCircleRef.value!!.getBoundingClientRect()
                // Converts the circle's bottom edge into a distance from the window bottom, so the
                // panel's bottom lines up with the circle. Example: windowHeight 800 and
                // rect.bottom 650.4 give round(149.6) = 150px.
                lineBottom.value = Math.round(systemInfo.windowHeight - rect.bottom)
                lineLeft.value = Math.round(rect.left)
                popupShown.value = true
            }
            // The event argument is ignored; the handler re-reads the prop's current value
            // instead.
            val onUnitChange = fun(value: Any?) {
                // Highlight only for strictly positive values, so 0 and negative values both show
                // the circle as inactive.
                actived.value = __props.unit.value > 0
                sliderValue.value = __props.unit.value
            }
            // With immediate set, this runs once during setup (oldUnit null) and again whenever a
            // different unit object is passed in.
            watch(fun(): DeviceUnit {
                return __props.unit
            }
            , fun(_unit: DeviceUnit?, oldUnit: DeviceUnit?){
                // Unsubscribes from the previous unit before subscribing to the new one, so only
                // the current unit can push values into the refs.
                oldUnit?.off("change", onUnitChange)
                if (_unit != null) {
                    _unit.on("change", onUnitChange)
                    actived.value = __props.unit.value > 0
                    sliderValue.value = __props.unit.value
                }
            }
            , WatchOptions(immediate = true));
            // Removes the listener so the unit stops calling into this component after it is gone.
            onBeforeUnmount(fun(){
                if (__props.unit != null) {
                    __props.unit.off("change", onUnitChange)
                }
            }
            )
            return fun(): Any? {
                // The fragment has two roots, the control and a full-screen mask. 64 marks their
                // order as fixed.
                return _cE(Fragment, null, _uA(
                    _cE("view", _uM("class" to "mate-device-unit-control"), _uA(
                        _cE("view", _uM("ref_key" to "outerCircleRef", "ref" to outerCircleRef, "class" to _nC(_uM("mate-device-unit-control-circle" to true, "actived" to unref(actived), "hidden" to unref(popupShown))), "onClick" to onCircleClick), _uA(
                            if (__ctx.unit.config.type == "slider") {
                                // Slider units show the raw number held in sliderValue.
                                _cE("text", _uM("key" to 0, "class" to "text"), _tD(unref(sliderValue)), 1 /* TEXT */)
                            } else {
                                if (__ctx.unit.config.type == "switch") {
                                    // Switch units show the off label for 0 and the on label for
                                    // any other value.
                                    _cE("text", _uM("key" to 1, "class" to "text"), _tD(if (numberEquals(unref(sliderValue), 0)) "关" else "开"), 1 /* TEXT */)
                                } else {
                                    // Placeholder comment node; units of any other type show no
                                    // text inside the circle.
                                    _cC("v-if", true)
                                }
                            }
                        ), 2 /* CLASS */),
                        _cE("text", _uM("class" to "label"), _tD(__ctx.unit.name), 1 /* TEXT */)
                    )),
                    _cE("view", _uM("class" to _nC(_uM("mate-device-unit-control-mask" to true, "actived" to unref(popupShown))), "onClick" to fun(){
                        // A tap anywhere on the mask outside the panel closes the popup, and the
                        // circle becomes visible again.
                        popupShown.value = false
                    }
                    ), _uA(
                        _cE("view", _uM("class" to _nC(_uM("mate-device-unit-control-line" to true, "actived" to unref(popupShown))), "style" to _nS(_uM("position" to "absolute", "bottom" to unref(lineBottom).toString(10) + "px", "left" to unref(lineLeft).toString(10) + "px")), "onClick" to onLineClick), _uA(
                            if (__ctx.unit.config.type == "slider") {
                                // The slider's onChange feeds onSliderChange, so dragging writes
                                // to the device. Flag 8 with value, min and max marks those props
                                // as the ones to diff.
                                _cV(unref(GenComponentsMateDeviceUnitControlSliderSliderClass), _uM("key" to 0, "value" to unref(sliderValue), "min" to __ctx.unit.config.min, "max" to __ctx.unit.config.max, "onChange" to onSliderChange), null, 8 /* PROPS */, _uA(
                                    "value",
                                    "min",
                                    "max"
                                ))
                            } else {
                                // No slider is rendered for non-slider units, so their panel stays
                                // empty.
                                _cC("v-if", true)
                            }
                        ), 6 /* CLASS, STYLE */)
                    ), 10 /* CLASS, PROPS */, _uA(
                        "onClick"
                    ))
                ), 64 /* STABLE_FRAGMENT */)
            }
        }
        ;
        /**
         * Computed once on first access, combining styles0 into the normalized form the framework
         * expects.
         */
        val styles: Map<String, Map<String, Map<String, Any>>> by lazy {
            _nCS(_uA(
                styles0
            ))
        }
        /**
         * Getter that builds a fresh map on each read. The circle's "hidden" style and the panel's
         * scaleY transition from 0.36 to 1 (bottom origin, 300ms) let the panel appear to grow out
         * of the circle's spot. The mask ignores pointer events until it is active.
         */
        val styles0: Map<String, Map<String, Map<String, Any>>>
            get() {
                return _uM(
                    "text" to _uM(
                        "" to _uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff"),
                        ".mini" to _uM("fontSize" to "24rpx"),
                        ".min" to _uM("fontSize" to "20rpx"),
                        ".small" to _uM("fontSize" to "26rpx"),
                        ".middle" to _uM("fontSize" to "30rpx"),
                        ".big" to _uM("fontSize" to "36rpx"),
                        ".large" to _uM("fontSize" to "44rpx"),
                        ".general" to _uM("color" to "#979797"),
                        ".sub" to _uM("color" to "#808080"),
                        ".primary" to _uM("color" to "#fa7598"),
                        ".success" to _uM("color" to "#3bd4ae"),
                        ".warn" to _uM("color" to "#ffb98e"),
                        ".danger" to _uM("color" to "#ff5858"),
                        ".info" to _uM("color" to "#65b2e8"),
                        ".bold" to _uM("fontWeight" to "bold"),
                        ".mate-device-unit-control-circle>" to _uM("fontSize" to "28rpx", "color" to "#ffffff")
                    ),
                    "normal-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "28rpx", "color" to "#ffffff")),
                    "desc-text" to _pS(_uM("fontFamily" to "HanSansSC", "fontSize" to "24rpx", "color" to "#808080")),
                    "swiper" to _pS(_uM("width" to "100%", "height" to "100%")),
                    "mate-device-unit-control" to _pS(_uM("display" to "flex", "justifyContent" to "center", "alignItems" to "center", "width" to "164rpx", "height" to "164rpx", "paddingTop" to "4rpx", "paddingRight" to "4rpx", "paddingBottom" to "4rpx", "paddingLeft" to "4rpx")),
                    "label" to _uM(".mate-device-unit-control>" to _uM("marginTop" to "12rpx", "fontSize" to "24rpx", "color" to "#ffffff", "textAlign" to "center")),
                    "mate-device-unit-control-circle" to _uM(
                        "" to _uM("flexShrink" to 0, "width" to "120rpx", "height" to "120rpx", "borderTopLeftRadius" to "60rpx", "borderTopRightRadius" to "60rpx", "borderBottomRightRadius" to "60rpx", "borderBottomLeftRadius" to "60rpx", "backgroundColor" to "#1c1c1e", "display" to "flex", "justifyContent" to "center", "alignItems" to "center"),
                        ".actived" to _uM("backgroundColor" to "#fa7598"),
                        ".hidden" to _uM("opacity" to 0)
                    ),
                    "mate-device-unit-control-mask" to _uM(
                        "" to _uM("position" to "fixed", "top" to 0, "left" to 0, "width" to "100%", "height" to "100%", "opacity" to 0, "pointerEvents" to "none"),
                        ".actived" to _uM("opacity" to 1, "pointerEvents" to "auto")
                    ),
                    "mate-device-unit-control-line" to _uM(
                        "" to _uM("position" to "absolute", "bottom" to 0, "left" to 0, "zIndex" to -1, "width" to "120rpx", "height" to "480rpx", "transform" to "scaleY(0.36)", "transformOrigin" to "center bottom", "transitionProperty" to "transform", "transitionDuration" to "300ms"),
                        ".actived" to _uM("zIndex" to 1, "transform" to "scaleY(1)")
                    ),
                    "@FONT-FACE" to _uM(
                        "0" to _uM("fontFamily" to "iconfont", "src" to "url(\"/static/iconfont.ttf\")"),
                        "1" to _uM("fontFamily" to "HanSansSC", "src" to "url(\"/static/SourceHanSansSC-Regular.otf\")")
                    ),
                    "@TRANSITION" to _uM("mate-device-unit-control-line" to _uM("property" to "transform", "duration" to "300ms"))
                )
            }
        var inheritAttrs = true
        var inject: Map<String, Map<String, Any?>> = _uM()
        var emits: Map<String, Any?> = _uM()
        /**
         * Both props are declared required; the setup code reads them without fallback values.
         */
        var props = _nP(_uM("device" to _uM("required" to true), "unit" to _uM("required" to true)))
        var propsNeedCastKeys: UTSArray<String> = _uA()
        var components: Map<String, CreateVueComponent> = _uM()
    }
}
